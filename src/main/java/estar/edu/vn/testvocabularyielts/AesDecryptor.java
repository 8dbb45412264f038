/*
 * Decrypts hex text with AES in CBC mode with PKCS5 padding, using a key and IV that initKeys gets
 * from SecretKeyReader and keeps in static fields. decryptText decrypts, turns the bytes into
 * UTF-8 text and URL-decodes it. Any exception is printed and gives an empty or undecoded string
 * instead of being thrown.
 */
package estar.edu.vn.testvocabularyielts;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
	private Cipher cipher;
	private IvParameterSpec ivSpec;
	private SecretKeySpec keySpec;
	private static String ivString, keyString;

	public AesDecryptor() {
		initKeys();
		// getBytes uses the platform charset; the IV must come out as 16 bytes and the key as 16,
		// 24 or 32 bytes for AES.
		ivSpec = new IvParameterSpec(ivString.getBytes());
		keySpec = new SecretKeySpec(keyString.getBytes(), "AES");
		try {
			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		} catch (NoSuchPaddingException e1) {
			e1.printStackTrace();
		}
	}

	public static void initKeys() {
		SecretKeyReader reader = new SecretKeyReader();
		ivString = reader.readKey("StringBuilder",
				"EtYem1LNjf0UyL+nMxOcDdDrXjNqh8oo");
		keyString = reader.readKey("StringBuilder",
				"55TmrnwY46IwGliSQC6wZ9DrXjNqh8oo");
	}

	/**
	 * Reads two hex digits per byte, e.g. "0aff" gives {10, -1}; an odd final digit is dropped,
	 * and null or fewer than two characters return null.
	 */
	public static byte[] hexToBytes(String hex) {
		byte[] val = null;
		if (hex == null || hex.length() < 2)
			return val;
		val = new byte[hex.length() / 2];
		for (int i = 0; i < val.length; i++) {
			int index = i * 2;
			int j = Integer.parseInt(hex.substring(index, index + 2), 16);
			val[i] = (byte) j;
		}
		return val;
	}

	public byte[] decryptBytes(String encrypted) throws Exception {
		if (encrypted == null || encrypted.length() == 0)
			throw new Exception("Empty string");
		byte[] decrypted = null;
		try {
			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			byte[] enc = hexToBytes(encrypted);
			decrypted = cipher.doFinal(enc);
		} catch (Exception e) {
			throw new Exception("[decrypt] " + e.getMessage());
		}
		return decrypted;
	}

	public String decryptText(String encrypted) {
		String val = "";
		try {
			val = new String(decryptBytes(encrypted), "UTF-8");
			// If URL-decoding throws, val keeps the UTF-8 text from the line above.
			val = URLDecoder.decode(val, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return val;
	}
}
