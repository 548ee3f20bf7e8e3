/*
 * JUnit 4 tests that call seven of the QueryService methods against a locally started CaServerStub
 * and expect response code "0" on the returned APIAuth.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.stub.CaServerStub;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class QueryServiceTest {

	/**
	 * Runs once for the class, loading the configuration first and then starting the stub.
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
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
	public void testQueryModain() {
		// Only this test supplies explicit credentials before calling queryModain with a null
		// filter map.
		APIAuth apiAuth = new APIAuth();
		apiAuth.setAppCode("900000");
		apiAuth.setUserName("admin");
		apiAuth.setPassword("admin");
		Assert.assertEquals("0", QueryService.getInstance().queryModain(apiAuth, null).getApiAuth().getResponseCode());
	}

	@Test
	public void testQueryRole() {
		// These tests pass null for every argument and still read getApiAuth() from the result. To
		// pass, CaServer.getAPIAuth must turn a null auth into a usable one and the stub must
		// accept it.
		Assert.assertEquals("0", QueryService.getInstance().queryRole(null, null).getApiAuth().getResponseCode());
	}

	@Test
	public void testQueryMenu() {
		Assert.assertEquals("0", QueryService.getInstance().queryMenu(null, null, null).getApiAuth().getResponseCode());
	}

	@Test
	public void testQueryAccountAuthPage() {
		Assert.assertEquals("0", QueryService.getInstance().queryAccountAuthPage(null, null, null).getApiAuth().getResponseCode());
	}

	@Test
	public void testQueryBusiness() {
		Assert.assertEquals("0", QueryService.getInstance().queryBusinessPage(null, null, null).getApiAuth().getResponseCode());
	}
	
	@Test
	public void testQueryOrgPage() {
		Assert.assertEquals("0", QueryService.getInstance().queryOrgPage(null, null, null).getApiAuth().getResponseCode());
	}
	
	@Test
	public void testQueryAccountPage() {
		Assert.assertEquals("0", QueryService.getInstance().queryAccountPage(null, null, null).getApiAuth().getResponseCode());
	}
}
