/*
 * Unchecked system-level exception whose message and optional cause go unchanged to the
 * PrirotroRuntimeException constructors.
 */
package com.prirotro.commons.system.security.exception;

public class PrirotroSystemException extends PrirotroRuntimeException {

    private static final long serialVersionUID = 1L;

    public PrirotroSystemException(String msg) {
        super(msg);
    }

    public PrirotroSystemException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
