/*
 * Authentication failure for a token that cannot be found; the token-based provider logs it and
 * rethrows it unchanged.
 */
package com.prirotro.commons.system.security.exception;

import org.springframework.security.core.AuthenticationException;

public class PrirotroTokenNotFoundException extends AuthenticationException {

	private static final long serialVersionUID = 1L;

	public PrirotroTokenNotFoundException(String msg) {
        super(msg);
    }

    public PrirotroTokenNotFoundException(String msg, Throwable t) {
        super(msg, t);
    }
}
