package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.entity.Param;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.model.sysm.SysCode;
import cn.com.velvafen.caserver.stub.CaServerStub;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class CacheServiceTest {

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		CaConfig.initConfig();
		CaServerStub.start();
	}

	@Test
	public void testPut() {
		Param param = new Param();
		param.setIp(Prop.SERVICE_IP);
		param.setPort(Integer.parseInt(Prop.SERVICE_PORT));
		Assert.assertEquals("0", CacheService.getInstance().put(null, new SysCode(), param).getApiAuth().getResponseCode());
	}

}
