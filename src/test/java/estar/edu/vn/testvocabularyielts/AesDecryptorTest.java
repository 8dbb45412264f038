/*
 * Checks how AesDecryptor parses hex and what it returns for input it cannot decrypt.
 */
package estar.edu.vn.testvocabularyielts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AesDecryptorTest {

	@Test
	public void hexIsReadTwoDigitsAByteAndBadCipherTextGivesEmptyText() {
		// "FF" is 255, which wraps to -1 in a signed byte.
		assertArrayEquals(new byte[] { 10, -1 }, AesDecryptor.hexToBytes("0aFF"));
		// An odd trailing digit is dropped, so "0aF" gives one byte.
		assertArrayEquals(new byte[] { 10 }, AesDecryptor.hexToBytes("0aF"));
		// A lone digit gives null, not an empty array.
		assertNull(AesDecryptor.hexToBytes("0"));
		AesDecryptor decryptor = new AesDecryptor();
		assertEquals("", decryptor.decryptText(""));
		// Undecryptable bytes give an empty string rather than an exception.
		assertEquals("", decryptor.decryptText("0aFF"));
	}
}
