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
	public void testInvalidCiphertext() {
		Assert.assertEquals(Config.CIPHERTEXT, Ciphertext.ciphertext("3q2+7w0123456789ab").get(Config.BOOL));
	}

}
