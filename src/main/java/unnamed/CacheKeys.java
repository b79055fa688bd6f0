/*
 * Turns arbitrary cache keys into file-name-safe strings through an MD5 digest.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CacheKeys {
	
	public CacheKeys() { }
	
	/**
	 * 将key的md5摘要转为36进制字符串
	 */
	public static String toCacheKey(String text) {

		byte[] bytes = 
				CacheKeys.md5(text.getBytes());
		// The 16 digest bytes are read as a signed number, so abs() followed by base 36 yields at
		// most 25 lowercase digits and letters.
		BigInteger bi = new BigInteger(bytes);
		return bi.abs().toString(36);
	}

	/**
	 * 计算md5摘要
	 */
	private static byte[] md5(byte[] data) {

	        MessageDigest md;
	        byte[] bs = null;
	        try {
	            md = MessageDigest.getInstance("MD5");
	            md.update(data);
	            bs = md.digest();
	        } catch (NoSuchAlgorithmException e) {
	            e.printStackTrace();
	        }
	        return bs;
	}
}
