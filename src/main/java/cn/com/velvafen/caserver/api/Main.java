/*
 * Loads configuration through CaConfig first, then builds a DataVersionWatcherImpl and calls its
 * run method on the main thread.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.persistence.monitor.DataVersionWatcher;
import cn.com.velvafen.caserver.api.persistence.monitor.DataVersionWatcherImpl;
import cn.com.velvafen.caserver.common.CaConfig;

public class Main {

	public static void main(String args[]) {
		CaConfig.initConfig();
		DataVersionWatcher dataVersionWatcher = new DataVersionWatcherImpl();
		dataVersionWatcher.run();
	}

}
