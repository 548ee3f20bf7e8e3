package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.model.sysm.SysmUser;
import cn.com.velvafen.caserver.stub.CaServerStub;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class AuthorizationServiceTest {

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		CaConfig.initConfig();
		CaServerStub.start();
	}

	@Test
	public void testSyncAccountAuth() {
		List<SysmUser> userList = new ArrayList<SysmUser>();
		// Two blank users: a list of empty entries must still succeed.
		userList.add(new SysmUser());
		userList.add(new SysmUser());
		ResponseEntity<SysmUser> responseEntity = AuthorizationService.getInstance().syncAccountAuth(null, userList);
		Assert.assertEquals("0", responseEntity.getApiAuth().getResponseCode());
	}

}
