package com.prirotro.commons.system.security.filters;

import com.prirotro.commons.system.dao.client.ClientDao;
import com.prirotro.commons.system.dao.token.TokenDao;

import org.springframework.security.authentication.dao.DaoAuthenticationProvider;
import org.springframework.security.core.userdetails.UserDetailsChecker;

/**
 * 
 * DaoAuthenticationProvider that also holds the client and token stores, and hands its user
 * checks on to its subclasses.
 * 
 */
public class PrirotroDaoAuthenticationProvider extends DaoAuthenticationProvider {

    /** The user checks run before the credentials are checked. */
    protected UserDetailsChecker preAuthenticationChecks = getPreAuthenticationChecks();

    /** The user checks run after the credentials are checked. */
    protected UserDetailsChecker postAuthenticationChecks = getPostAuthenticationChecks();

    private ClientDao clientDao;

    private TokenDao tokenDao;

    private boolean includeDetailsObject = true;

    public ClientDao getClientDao() {
        return clientDao;
    }

    public void setClientDao(ClientDao clientDao) {
        this.clientDao = clientDao;
    }

    public TokenDao getTokenDao() {
        return tokenDao;
    }

    public void setTokenDao(TokenDao tokenDao) {
        this.tokenDao = tokenDao;
    }

    protected boolean isIncludeDetailsObject() {
        return includeDetailsObject;
    }

    /**
     * Sets whether the details object is included. Defaults to <tt>true</tt>.
     *
     * @param includeDetailsObject
     */
    public void setIncludeDetailsObject(boolean includeDetailsObject) {
        this.includeDetailsObject = includeDetailsObject;
    }

}
