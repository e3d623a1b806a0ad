/*
 * An unchecked failure of a business rule. Callers can catch it alone or together with other
 * PrirotroRuntimeExceptions.
 */
package com.prirotro.commons.system.security.exception;

public class PrirotroBusinessException extends PrirotroRuntimeException {

    private static final long serialVersionUID = 1L;

    public PrirotroBusinessException(String msg) {
        super(msg);
    }

    public PrirotroBusinessException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
