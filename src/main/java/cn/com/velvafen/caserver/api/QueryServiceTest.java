package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.model.APIAuth;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class QueryServiceTest {

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		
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
		APIAuth apiAuth = new APIAuth();
		apiAuth.setAppCode("900000");
		apiAuth.setUserName("admin");
		apiAuth.setPassword("admin");
		QueryService.getInstance().queryModain(apiAuth, null);
	}

	@Test
	public void testQueryRole() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testQueryMenu() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testQueryAccountAuthPage() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testQueryBusiness() {
		Assert.fail("Not yet implemented");
	}
	
	@Test
	public void testQueryOrgPage() {
		Assert.fail("Not yet implemented");
	}
	
	@Test
	public void testQueryAccountPage() {
		Assert.fail("Not yet implemented");
	}
}
