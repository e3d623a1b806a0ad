package com.prirotro.commons.system.security.error;

public interface IErrorHandler {

    /**
     * Handle error prirotro response.
     *
     * @param errorContext the error context
     * @return the prirotro response
     */
    PrirotroResponse handleError(ErrorContext errorContext);
}
