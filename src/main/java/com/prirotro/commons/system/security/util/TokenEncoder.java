package com.prirotro.commons.system.security.util;

import com.prirotro.commons.system.security.common.SystemProperties;
import com.prirotro.commons.system.security.exception.PrirotroSystemException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts tokens with AES under the key token.key of runtime.properties; the same token always
 * gives the same Base64 text.
 */
public final class TokenEncoder {

	private TokenEncoder() {
	}

	/**
	 * Encrypts the given text.
	 *
	 * @param text the text
	 * @return the encrypted text in Base64
	 */
	public static String encrypt(String text) {
		try {
			byte[] key = MessageDigest.getInstance("SHA-256")
					.digest(SystemProperties.getRuntimeProperty("token.key").getBytes(StandardCharsets.UTF_8));
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
			return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new PrirotroSystemException("TOKEN ENCRYPTION FAILED", e);
		}
	}

}
