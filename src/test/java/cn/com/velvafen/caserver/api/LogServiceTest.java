/*
 * Tests LogService.sendLog over UDP. One test binds a loopback socket and checks that the exact
 * payload arrives and that success is reported. The other points Prop.IP_PORT at a malformed
 * address and checks for the failure code and that PropTest.openFiles("socket:") does not grow.
 * Config and the server stub start once for the whole class.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.common.util.JackJson;
import cn.com.velvafen.caserver.stub.CaServerStub;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class LogServiceTest {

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
	public void testSendLogServer() throws Exception {
		// Port 0 lets the OS pick a free port; the 5000 ms timeout makes receive fail instead of
		// hanging if nothing arrives.
		DatagramSocket socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
		socket.setSoTimeout(5000);
		// Prop.IP_PORT is shared static state, so each test sets it before calling sendLog.
		Prop.IP_PORT = "127.0.0.1:" + socket.getLocalPort();
		UdpClient.getInstance();
		Map<String,String> map = new HashMap<String,String>();
		map.put("app_code", "APP_CODE_PLACEHOLDER");
		map.put("app_username", "ca_app_user");
		map.put("app_password", "PASSWORD_PLACEHOLDER");
		map.put("type", "broadcast");

		String json = JackJson.getBasetJsonData(map);
		String res = LogService.getInstance().sendLog(json);
		System.out.println("res=="+res);
		DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
		socket.receive(packet);
		socket.close();
		Assert.assertEquals(json, new String(packet.getData(), 0, packet.getLength()));
		Assert.assertTrue(res.contains("\"responseCode\":\"0\""));
	}

	@Test
	public void testSendLogUnknownHost() {
		// Runs only where /proc/self/fd exists; elsewhere the test, including its open-count
		// check, is skipped.
		Assume.assumeTrue(new File("/proc/self/fd").isDirectory());
		Prop.IP_PORT = "[x:514";
		int open = PropTest.openFiles("socket:");
		Assert.assertTrue(LogService.getInstance().sendLog("x").contains("\"responseCode\":\"-1\""));
		Assert.assertTrue(PropTest.openFiles("socket:") <= open);
	}

}
