package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.model.APIAuth;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class PropTest {

	@Before
	public void setUp() throws Exception {
		CaConfig.initConfig();
	}

	@After
	public void tearDown() throws Exception {
		CaConfig.initConfig();
	}

	@Test
	public void testVerifyProp() {
		String[] apis = { CaConfig.SERVICE, CaConfig.AUTH, CaConfig.QUERY, CaConfig.AUDIT, CaConfig.BROADCAST };
		for (String api : apis) {
			Assert.assertTrue(api, Prop.verifyProp(api, new APIAuth()));
		}
		Prop.SERVICE_IP = "";
		assertBlank(CaConfig.SERVICE, "[Prop.SERVICE_IP,Prop.SERVICE_PORT]");
		Prop.AUTH_PORT = null;
		assertBlank(CaConfig.AUTH, "[Prop.AUTH_IP,Prop.AUTH_PORT]");
		Prop.QUERY_IP = null;
		assertBlank(CaConfig.QUERY, "[Prop.QUERY_IP,Prop.QUERY_PORT]");
		Prop.IP_PORT = "";
		assertBlank(CaConfig.AUDIT, "[Prop.IP_PORT]");
		Prop.BROADCAST_IP_PORT = "";
		assertBlank(CaConfig.BROADCAST, "[Prop.BROADCAST_IP_PORT]");
	}

	private static void assertBlank(String api, String names) {
		APIAuth apiAuth = new APIAuth();
		Assert.assertFalse(api, Prop.verifyProp(api, apiAuth));
		Assert.assertEquals("-1", apiAuth.getResponseCode());
		Assert.assertTrue(apiAuth.getResponseRemark(), apiAuth.getResponseRemark().contains(names));
	}

}
