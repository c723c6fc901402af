/*
 * Crypto helpers for the socket link: a random 16-byte RC4 key, an RSA public key rebuilt from
 * modulus and exponent bytes, RSA encryption of that key, and RC4 encryption and decryption of
 * frames.
 */
package com.sina.push.net.socket;

import com.sina.push.utils.LogUtil;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 长连接的加密：RC4对称加密消息体，RC4密钥用服务端下发的RSA公钥加密后发送
 */
public class CipherHelper {

	/**
	 * 16 bytes gives a 128-bit RC4 key.
	 */
	private static final int RC4_KEY_LENGTH = 16;

	public static byte[] generateRC4Key() {
		byte[] key = new byte[RC4_KEY_LENGTH];
		// Uses SecureRandom rather than Random, so the key cannot be rebuilt from a seed.
		new SecureRandom().nextBytes(key);
		return key;
	}

	/**
	 * 由模数n和指数e(均为大端无符号数)生成RSA公钥
	 */
	public static PublicKey generateRsaPublicKey(byte[] n, byte[] e) {
		try {
			// Signum 1 reads the arrays as unsigned, so a leading byte 0x80 means 128 rather than
			// -128 and the modulus cannot become negative.
			RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(1, n), new BigInteger(1, e));
			return KeyFactory.getInstance("RSA").generatePublic(spec);
		} catch (Exception ex) {
			LogUtil.error("generateRsaPublicKey", ex);
			return null;
		}
	}

	public static byte[] rsaEncrypt(byte[] data, PublicKey key) {
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return cipher.doFinal(data);
		} catch (Exception ex) {
			// Failure returns null instead of throwing, so callers have to check the result before
			// sending it.
			LogUtil.error("rsaEncrypt", ex);
			return null;
		}
	}

	public static byte[] rc4Encrypt(byte[] data, byte[] key) {
		return rc4(Cipher.ENCRYPT_MODE, data, key);
	}

	public static byte[] rc4Decrypt(byte[] data, byte[] key) {
		return rc4(Cipher.DECRYPT_MODE, data, key);
	}

	/**
	 * 每条消息都从密钥的初始状态开始
	 */
	private static byte[] rc4(int mode, byte[] data, byte[] key) {
		try {
			// A new Cipher on each call means encryption and decryption share no state between
			// messages.
			Cipher cipher = Cipher.getInstance("ARCFOUR");
			cipher.init(mode, new SecretKeySpec(key, "ARCFOUR"));
			return cipher.doFinal(data);
		} catch (Exception ex) {
			LogUtil.error("rc4", ex);
			return data;
		}
	}
}
