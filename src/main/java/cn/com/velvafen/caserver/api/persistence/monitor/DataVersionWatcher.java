/*
 * Declares one no-argument run method for implementers to supply.
 */
package cn.com.velvafen.caserver.api.persistence.monitor;

/**
 *数据变更监听
 */
public interface DataVersionWatcher {
	public void run();
}
