/*
 * Unchecked application-level exception that passes its message, and an optional cause, straight
 * to the PrirotroRuntimeException constructors.
 */
package com.prirotro.commons.system.security.exception;

public class PrirotroApplicationException  extends PrirotroRuntimeException {

    private static final long serialVersionUID = 1L;

    public PrirotroApplicationException(String msg) {
        super(msg);
    }

    public PrirotroApplicationException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
