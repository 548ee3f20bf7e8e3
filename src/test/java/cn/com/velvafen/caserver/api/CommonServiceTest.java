package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.model.bean.UserResetPwd;
import cn.com.velvafen.caserver.stub.CaServerStub;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class CommonServiceTest {

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		CaConfig.initConfig();
		CaServerStub.start();
	}

	@Test
	public void testUserResetPwd() {
		Assert.assertEquals("0", CommonService.getInstance().userResetPwd(null, new UserResetPwd()).getApiAuth().getResponseCode());
	}

	@Test
	public void testQueryAPIVersion() {
		Assert.assertEquals("0", CommonService.getInstance().queryAPIVersion(null).getApiAuth().getResponseCode());
	}

	@Test
	public void testRemoteFailure() throws Exception {
		Registry registry = LocateRegistry.getRegistry(Prop.AUTH_IP, Integer.parseInt(Prop.AUTH_PORT));
		Remote commonService = registry.lookup("commonService");
		registry.unbind("commonService");
		PrintStream stderr = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		// Standard error is captured so the client's printed stack trace can be searched after the
		// call.
		System.setErr(new PrintStream(err, true));
		try {
			Assert.assertEquals("-1", CommonService.getInstance().userUnlock(null, null).getApiAuth().getResponseCode());
		} finally {
			// Restoring stderr before rebinding and before the final assertion means a failure
			// message goes to the real stream.
			System.setErr(stderr);
			registry.rebind("commonService", commonService);
		}
		// The captured text is passed as the message, so a failed match shows what was actually
		// printed.
		Assert.assertTrue(err.toString(), err.toString().contains("java.rmi.NotBoundException: commonService"));
	}

}
