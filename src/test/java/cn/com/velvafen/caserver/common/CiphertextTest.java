/*
 * Round-trips text through Ciphertext.ciphertextVersion and Ciphertext.ciphertext, expecting back
 * the same key version and plain text, also for a 300-character text. A string not produced by
 * ciphertextVersion must give Config.CIPHERTEXT under Config.BOOL.
 */
package cn.com.velvafen.caserver.common;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class CiphertextTest {

	@Test
	public void testCiphertext() {
		Map<String, String> map = Ciphertext.ciphertext(Ciphertext.ciphertextVersion("3q2+7w0123456789", Config.VERSION_INIT_NO));
		Assert.assertEquals(Config.VERSION_INIT_NO, map.get(Config.ENCRYPT_KEY_VERSION));
		Assert.assertEquals("3q2+7w0123456789", map.get(Config.ENCRYPT));
	}

	@Test
	public void testLongCiphertext() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 300; i++) {
			// Builds a to z repeated, giving 300 characters in all.
			text.append((char) ('a' + i % 26));
		}
		// Repeating the round trip 20 times checks that every call decodes correctly, not only the
		// first.
		for (int i = 0; i < 20; i++) {
			Map<String, String> map = Ciphertext.ciphertext(Ciphertext.ciphertextVersion(text.toString(), Config.VERSION_INIT_NO));
			Assert.assertEquals(Config.VERSION_INIT_NO, map.get(Config.ENCRYPT_KEY_VERSION));
			Assert.assertEquals(text.toString(), map.get(Config.ENCRYPT));
		}
	}

	@Test
	public void testInvalidCiphertext() {
		Assert.assertEquals(Config.CIPHERTEXT, Ciphertext.ciphertext("3q2+7w0123456789ab").get(Config.BOOL));
	}

}
