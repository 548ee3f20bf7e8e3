package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.model.SmsInfo;
import cn.com.velvafen.caserver.stub.CaServerStub;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class SMSServiceTest {

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		CaConfig.initConfig();
		CaServerStub.start();
	}

	@Test
	public void testSendSms() {
		Assert.assertEquals("0", SMSService.getInstance().sendSms(null, new SmsInfo()).getApiAuth().getResponseCode());
	}

	@Test
	public void testSendSmsWithoutSmsInfo() {
		ResponseEntity<SmsInfo> responseEntity = SMSService.getInstance().sendSms(null, null);
		// Even for null input the client returns a non-null entity, which carries the failure code
		// and remark.
		Assert.assertEquals("-1", responseEntity.getEntity().getResponseCode());
		Assert.assertTrue(responseEntity.getEntity().getResponseRemark().endsWith("[smsInfo]短信对象不能为空"));
	}

}
