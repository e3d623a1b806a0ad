package com.prirotro.commons.system.security.exception;

import org.springframework.security.core.AuthenticationException;

/**
 * Thrown when an ClientDetailsService implementation could not locate a client's data
 * based on the presented clientID.
 *
 */
public class PrirotroClientIdNotFoundException extends AuthenticationException {

	private static final long serialVersionUID = 1L;

	public PrirotroClientIdNotFoundException(String msg) {
        super(msg);
    }

    public PrirotroClientIdNotFoundException(String msg, Throwable t) {
        super(msg, t);
    }
}
