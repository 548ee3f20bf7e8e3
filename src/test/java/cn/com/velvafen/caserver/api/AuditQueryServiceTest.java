package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.model.Page;
import cn.com.velvafen.caserver.stub.CaServerStub;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class AuditQueryServiceTest {

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		CaConfig.initConfig();
		CaServerStub.start();
	}

	@SuppressWarnings("rawtypes")
	@Test
	public void testQueryApiLog() {
		Map<String, Object> whereMap = new HashMap<String, Object>();
		whereMap.put("accountname", "sampleuser1");
		ResponseEntity<Map> responseEntity = AuditQueryService.getInstance().queryApiLog(null, whereMap, new Page());
		Assert.assertEquals("0", responseEntity.getApiAuth().getResponseCode());
		// The condition map is expected back as the entity, so equality shows it crossed the call
		// intact.
		Assert.assertEquals(whereMap, responseEntity.getEntity());
	}

}
