/*
 * Tests Prop.verifyProp: with the loaded configuration each of the five API groups passes, and
 * blanking one setting per group makes it fail with code "-1" and a remark naming that group's
 * settings. It also checks, through /proc/self/fd, that CaConfig.initConfig leaves no
 * caconfig.properties descriptor open.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.model.APIAuth;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Assert;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

public class PropTest {

	@Before
	public void setUp() throws Exception {
		// Prop fields are static, so they are reloaded before and after each test so that values
		// blanked here do not leak into other tests.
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
		// Blanking is cumulative, but each step blanks a setting of a different group, so each
		// assertBlank checks only its own group. Both "" and null count as blank.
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

	@Test
	public void testInitConfigClosesSettings() {
		// Skips the test where /proc/self/fd is absent, as on systems other than Linux.
		Assume.assumeTrue(new File("/proc/self/fd").isDirectory());
		int open = openFiles("caconfig.properties");
		CaConfig.initConfig();
		// An equal count before and after means initConfig closed the stream it opened on the
		// file.
		Assert.assertEquals(open, openFiles("caconfig.properties"));
	}

	/**
	 * 本进程打开着的、指向 name 的文件数
	 */
	static int openFiles(String name) {
		int count = 0;
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				// Each entry is a symbolic link to the file that descriptor refers to; a substring
				// match on the target path counts it.
				if (Files.readSymbolicLink(fd.toPath()).toString().contains(name)) {
					count++;
				}
			} catch (IOException e) {
				//列目录时用过的描述符已关闭
			}
		}
		return count;
	}

	private static void assertBlank(String api, String names) {
		APIAuth apiAuth = new APIAuth();
		Assert.assertFalse(api, Prop.verifyProp(api, apiAuth));
		Assert.assertEquals("-1", apiAuth.getResponseCode());
		// The remark is given as the assertion message so a mismatch shows the text verifyProp
		// produced.
		Assert.assertTrue(apiAuth.getResponseRemark(), apiAuth.getResponseRemark().contains(names));
	}

}
