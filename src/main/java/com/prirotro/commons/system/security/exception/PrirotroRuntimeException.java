/*
 * An unchecked base exception with a message and an optional cause, so methods need not declare
 * it.
 */
package com.prirotro.commons.system.security.exception;

public class PrirotroRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public PrirotroRuntimeException(String msg) {
        super(msg);
    }

    public PrirotroRuntimeException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
