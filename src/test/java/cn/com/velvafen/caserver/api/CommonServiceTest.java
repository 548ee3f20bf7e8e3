package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.model.bean.UserResetPwd;
import cn.com.velvafen.caserver.stub.CaServerStub;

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

}
