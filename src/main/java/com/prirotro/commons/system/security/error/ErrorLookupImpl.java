package com.prirotro.commons.system.security.error;

public class ErrorLookupImpl implements ErrorLookup {
    /*
     * No lookup is done here; always returns null.
     */
    @Override
    public final ResponseError findErrorByToken(final String
                                                        errorToken) {

        return null;
    }
}
