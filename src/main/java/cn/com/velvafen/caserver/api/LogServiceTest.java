package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.common.util.JackJson;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class LogServiceTest {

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
	public void testSendLogServer() {
		UdpClient.getInstance();
		Map<String,String> map = new HashMap<String,String>();
		map.put("app_code", "APP_CODE_PLACEHOLDER");
		map.put("app_username", "ca_app_user");
		map.put("app_password", "PASSWORD_PLACEHOLDER");
		map.put("type", "broadcast");

		String json = JackJson.getBasetJsonData(map);
		String res = LogService.getInstance().sendLog(json);
		System.out.println("res=="+res);
	}

}
