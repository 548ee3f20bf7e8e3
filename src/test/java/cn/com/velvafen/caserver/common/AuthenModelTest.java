/*
 * Runs AuthenModel.main and checks it prints one line per enum constant, with the sixth line being
 * code 5, a tab, and the OA SMS authentication label.
 */
package cn.com.velvafen.caserver.common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Assert;
import org.junit.Test;

public class AuthenModelTest {

	@Test
	public void testMain() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// UTF-8 is used both when printing and when reading back, so the Chinese label compares
		// exactly.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			AuthenModel.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// The split accepts both \n and \r\n line ends.
		String[] lines = printed.toString("UTF-8").split("\\r?\\n");
		Assert.assertEquals(AuthenModel.values().length, lines.length);
		Assert.assertEquals("5\tOA短信认证", lines[5]);
	}

}
