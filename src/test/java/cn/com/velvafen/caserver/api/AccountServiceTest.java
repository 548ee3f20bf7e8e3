/*
 * Exercises AccountService against a locally started server stub reached over RMI. One-time setup
 * loads configuration and starts the stub. The tests then check the response code on normal calls
 * and, by temporarily unbinding the registry entry, the failure path that reports through APIAuth
 * and stderr.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.common.APIEnum;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.sysm.SysmUser;
import cn.com.velvafen.caserver.stub.CaServerStub;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class AccountServiceTest {

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		// Runs once for the class, so every test shares one loaded configuration and one running
		// stub.
		CaConfig.initConfig();
		CaServerStub.start();
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testSyncAccountStatusAuth() {
		// A null APIAuth and an empty list are passed on purpose; AccountService hands the null to
		// CaServer.getAPIAuth before anything reads it.
		ResponseEntity<SysmUser> responseEntity = AccountService.getInstance().syncAccountStatusAuth(null, new ArrayList<SysmUser>());
		Assert.assertEquals("0", responseEntity.getApiAuth().getResponseCode());
	}

	@Test
	public void testSyncAccountAlterAuth() {

		APIAuth apiauth = new APIAuth();
		
		apiauth.setAppCode("900000");
		apiauth.setUserName("admin");
		apiauth.setPassword("admin");
		
		SysmUser sysmUser = new SysmUser();
		
		sysmUser.setCode("sampleuser1");
		sysmUser.setName("sampleuser1");
		sysmUser.setRealname("测试用户");
		sysmUser.setPassword("123456789");
		
		sysmUser.setSex(1);
		sysmUser.setCreateTime(new Date());
		
		List<SysmUser> userList = new ArrayList<SysmUser>(); 
		userList.add(sysmUser);
		
		// Expects code "0", the same value the null-credential test expects.
		ResponseEntity<SysmUser> responseEntity = AccountService.getInstance().syncAccountAlterAuth(apiauth, userList);
		Assert.assertEquals("0", responseEntity.getApiAuth().getResponseCode());
	}

	@Test
	public void testRemoteFailure() throws Exception {
		Registry registry = LocateRegistry.getRegistry(Prop.SERVICE_IP, Integer.parseInt(Prop.SERVICE_PORT));
		Remote service = registry.lookup("service");
		// With the binding removed, the next call is expected to fail with NotBoundException
		// naming service, driving syncUserAccount into that catch branch.
		registry.unbind("service");
		PrintStream stderr = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		// stderr is captured because the wrapper reports this failure only through print and
		// printStackTrace.
		System.setErr(new PrintStream(err, true));
		try {
			ResponseEntity<SysmUser> responseEntity = AccountService.getInstance().syncUserAccount(null, new ArrayList<SysmUser>());
			Assert.assertEquals("-1", responseEntity.getApiAuth().getResponseCode());
			// The remark must equal FAILURE's remark exactly. Only the NotBoundException branch
			// produces that; the RemoteException branch would append a message.
			Assert.assertEquals(APIEnum.FAILURE.getResRemark(), responseEntity.getApiAuth().getResponseRemark());
		} finally {
			System.setErr(stderr);
			// Restoring stderr and rebinding in finally keeps the stub usable for later tests,
			// even when an assertion above fails.
			registry.rebind("service", service);
		}
		//记录的是异常的堆栈,而不是数组的引用
		Assert.assertTrue(err.toString(), err.toString().contains("java.rmi.NotBoundException: service"));
	}

}
