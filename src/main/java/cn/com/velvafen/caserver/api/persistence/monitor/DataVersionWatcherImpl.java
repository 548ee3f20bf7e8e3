/*
 * Schedules a repeating timer whose period comes from Prop.BROADCAST_DTIMER in seconds, defaulting
 * to 300, and passes each work call to the singleton DataVersionWatcherService.
 */
package cn.com.velvafen.caserver.api.persistence.monitor;

import cn.com.velvafen.caserver.api.Prop;
import cn.com.velvafen.caserver.common.util.DTimer;

/**
 * 通讯代理数据变更心跳请求监听
 */
public class DataVersionWatcherImpl extends  DTimer implements DataVersionWatcher{
	
	@Override
	public void run() {
		//配置判断
		int broadcast_dtimer = 5*60;//默认5分钟
		if(Prop.BROADCAST_DTIMER == null || "".equals(Prop.BROADCAST_DTIMER)){
		}else{
			try{
				broadcast_dtimer = Integer.parseInt(Prop.BROADCAST_DTIMER);
			}catch(NumberFormatException e){
				// A value like "1*60*60" fails plain parsing, splits on '*' into 1, 60 and 60, and
				// yields 3600; any non-numeric piece keeps the default of 300.
				String[] dtimer = Prop.BROADCAST_DTIMER.split("\\*");
				int dt = 1;
				if(dtimer != null && dtimer.length>0){
					boolean allNumbers = true;
					for(String d :dtimer){
						try{
							dt = dt*Integer.parseInt(d);
						}catch(NumberFormatException e3){
							allNumbers = false;
						}
					}
					if(allNumbers){
						broadcast_dtimer = dt;
					}
				}
			}
		}
		this.schedule(5000,broadcast_dtimer*1000);//默认广播间隔时长：秒
	}
	@Override
	public void work() {
		DataVersionWatcherService.getInstance().work();
	}
	
}
