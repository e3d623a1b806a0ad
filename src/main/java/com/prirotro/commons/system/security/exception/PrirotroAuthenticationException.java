/*
 * An authentication failure with a message and an optional cause. The security filter catches it
 * as an AuthenticationException and passes it to the handler.
 */
package com.prirotro.commons.system.security.exception;

import org.springframework.security.core.AuthenticationException;

public class PrirotroAuthenticationException extends AuthenticationException {

	private static final long serialVersionUID = 1L;

	public PrirotroAuthenticationException(String msg) {
        super(msg);
    }

    public PrirotroAuthenticationException(String msg, Throwable t) {
        super(msg, t);
    }
}
