package cn.com.velvafen.caserver.api.persistence.monitor;

import cn.com.velvafen.caserver.api.AccountService;
import cn.com.velvafen.caserver.api.Prop;
import cn.com.velvafen.caserver.api.persistence.Persistence;
import cn.com.velvafen.caserver.api.service.rmi.BroadcastService;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.sysm.SysmUser;
import cn.com.velvafen.caserver.model.sysm.SysmVersion;
import cn.com.velvafen.caserver.stub.CaServerStub;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DataVersionWatcherServiceTest {

	/**
	 * 记录收到的数据版本
	 */
	public static class RecordingPersistence implements Persistence {
		/**
		 * Static, because the watcher receives only the class name, so the test holds no reference
		 * to the instance it records into.
		 */
		static List<String> codes = new ArrayList<String>();

		@Override
		public void execute(SysmVersion version) {
			codes.add(version.getCode());
		}
	}

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		CaConfig.initConfig();
		CaServerStub.start();
	}

	@Before
	public void setUp() throws Exception {
		Prop.BROADCAST_CLASS = RecordingPersistence.class.getName();
		// Running work once delivers and confirms any version left pending, and the clear then
		// discards it, so each test starts with nothing recorded or unconfirmed.
		DataVersionWatcherService.getInstance().work();
		RecordingPersistence.codes.clear();
	}

	@After
	public void tearDown() throws Exception {
		// Reloading restores BROADCAST_CLASS and BUSINESS_CODE, which the tests overwrite.
		CaConfig.initConfig();
	}

	@Test
	public void testWork() throws Exception {
		AccountService.getInstance().syncUserAccount(null, new ArrayList<SysmUser>());
		BroadcastService broadcastService = (BroadcastService) LocateRegistry.getRegistry(Prop.SERVICE_IP, Integer.parseInt(Prop.SERVICE_PORT)).lookup("broadcastService");
		String code = broadcastService.requestDataVersion(new APIAuth()).getEntity().getCode();

		DataVersionWatcherService.getInstance().work();
		Assert.assertEquals(Arrays.asList(code), RecordingPersistence.codes);
		// The first work confirmed the version, so the second finds nothing new and the list keeps
		// its single code.
		DataVersionWatcherService.getInstance().work();
		Assert.assertEquals(1, RecordingPersistence.codes.size());
	}

	@Test
	public void testWorkWithoutBusinessCode() {
		AccountService.getInstance().syncUserAccount(null, new ArrayList<SysmUser>());
		// With an empty business code, the pending change must not be delivered.
		Prop.BUSINESS_CODE = "";
		DataVersionWatcherService.getInstance().work();
		Assert.assertTrue(RecordingPersistence.codes.isEmpty());
	}

	@Test
	public void testWorkWithWrongClass() {
		AccountService.getInstance().syncUserAccount(null, new ArrayList<SysmUser>());
		// String does not implement Persistence.
		Prop.BROADCAST_CLASS = String.class.getName();
		PrintStream stderr = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err, true));
		try {
			DataVersionWatcherService.getInstance().work();
		} finally {
			System.setErr(stderr);
		}
		// work must not throw here; the cast failure only shows up in what it prints to stderr.
		Assert.assertTrue(err.toString(), err.toString().contains("ClassCastException"));
	}

}
