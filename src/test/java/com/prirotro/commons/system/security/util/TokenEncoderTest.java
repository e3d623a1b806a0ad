package com.prirotro.commons.system.security.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.prirotro.commons.system.security.common.SystemProperties;

import org.junit.Test;

public class TokenEncoderTest {

	@Test
	public void encryptsTheSameTokenToTheSameText() {
		String encrypted = TokenEncoder.encrypt("10100001");
		assertEquals(encrypted, TokenEncoder.encrypt("10100001"));
		assertNotEquals("10100001", encrypted);
		assertNotEquals(encrypted, TokenEncoder.encrypt("10100002"));
	}

	@Test
	public void readsRuntimeProperties() {
		assertEquals("test-token-key", SystemProperties.getRuntimeProperty("token.key"));
	}
}
