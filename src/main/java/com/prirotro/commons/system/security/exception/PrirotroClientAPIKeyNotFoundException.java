/*
 * Spring Security authentication failure for a client API key that cannot be found; both
 * constructors pass the message and optional cause to AuthenticationException.
 */
package com.prirotro.commons.system.security.exception;

import org.springframework.security.core.AuthenticationException;

public class PrirotroClientAPIKeyNotFoundException extends AuthenticationException {

	private static final long serialVersionUID = 1L;

	public PrirotroClientAPIKeyNotFoundException(String msg) {
        super(msg);
    }

    public PrirotroClientAPIKeyNotFoundException(String msg, Throwable t) {
        super(msg, t);
    }
}
