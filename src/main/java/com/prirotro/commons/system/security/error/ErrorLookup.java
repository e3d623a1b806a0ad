package com.prirotro.commons.system.security.error;

/**
 * The interface Error lookup which is responsible for finding
 * the response error that belongs to an error token.
 */
public interface ErrorLookup {

    /**
     * Find error by token response error.
     *
     * @param errorToken the error token
     * @return the response error for the token
     */
    ResponseError findErrorByToken(String errorToken);
}
