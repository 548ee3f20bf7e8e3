package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.persistence.monitor.DataVersionWatcher;
import cn.com.velvafen.caserver.api.persistence.monitor.DataVersionWatcherImpl;

public class Main {

	public static void main(String args[]) {
		DataVersionWatcher dataVersionWatcher = new DataVersionWatcherImpl();
		dataVersionWatcher.run();
	}

}
