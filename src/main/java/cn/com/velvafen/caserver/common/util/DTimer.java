/*
 * Abstract repeating job: a subclass supplies work(), and schedule runs it on a java.util.Timer
 * background thread.
 */
package cn.com.velvafen.caserver.common.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时器：延迟delay毫秒后，每隔period毫秒执行一次work()
 */
public abstract class DTimer {

    /**
     * One Timer per instance, so each schedule call adds another task to the same thread.
     */
    private Timer timer = new Timer();

    public abstract void work();

    public void schedule(long delay, long period) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                work();
            }
        }, delay, period);
    }
}
