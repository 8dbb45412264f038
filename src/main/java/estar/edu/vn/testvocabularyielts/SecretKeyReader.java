// Stand-in: the real key and IV are hidden in the code and are not decoded here. readKey returns
// the first 16 characters of the hidden value, and the bundled database is encrypted with those.
package estar.edu.vn.testvocabularyielts;

/**
 * Gives AesDecryptor its 16-character IV and AES-128 key.
 */
public class SecretKeyReader {

	public String readKey(String method, String hidden) {
		// The result is always 16 characters long; a hidden value shorter than that makes
		// substring throw StringIndexOutOfBoundsException.
		return hidden.substring(0, 16);
	}
}
