/*
 * Authenticates two kinds of request. Username/password tokens go to the parent DAO provider after
 * its user service, password encoder and hide-not-found flag are re-applied.
 * ServiceAuthenticationToken requests load the stored token by id, then load and validate its
 * client, and check the token age against the request's allowed hours; an expired token is
 * refreshed for Internal clients and rejected for all others. The user is then loaded and checked,
 * and a new authenticated ServiceAuthenticationToken is returned with the user, client and token
 * records in its details.
 */
package com.prirotro.commons.system.security.filters;

import com.prirotro.commons.system.domain.user.ClientDetails;
import com.prirotro.commons.system.domain.user.TokenDetails;
import com.prirotro.commons.system.domain.user.UserDetailsEnhancer;
import com.prirotro.commons.system.security.exception.PrirotroAuthenticationException;
import com.prirotro.commons.system.security.exception.PrirotroClientIdNotFoundException;
import com.prirotro.commons.system.security.exception.PrirotroSystemException;
import com.prirotro.commons.system.security.exception.PrirotroTokenNotFoundException;
import com.prirotro.commons.system.security.util.TokenAuthenticationUtils;

import org.apache.log4j.Logger;
import org.springframework.security.authentication.AuthenticationServiceException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.authentication.dao.SaltSource;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.util.Assert;

/**
 * 
 *Authentication provider that makes use of token details stored in a database.
 * 
 */
public class PrirotroTokenBasedDaoAuthenticationProvider
        extends PrirotroDaoAuthenticationProvider {

    private static Logger logger = Logger
            .getLogger(PrirotroTokenBasedDaoAuthenticationProvider.class);

    /**
     * Kept in this class and returned by the overridden getter, so getSaltSource reports this
     * field.
     */
    private SaltSource saltSource;
    private boolean includeDetailsObject = true;

    /**
     * Assert.notNull throws IllegalArgumentException, so startup fails unless the user, client and
     * token data sources are all configured.
     */
    protected void doAfterPropertiesSet() throws Exception {
        Assert.notNull(this.getUserDetailsService(), "A UserDetailsService must be set");
        Assert.notNull(this.getClientDao(), "A ClientDetailsService must be set");
        Assert.notNull(this.getTokenDao(), "A TokenDetailsService must be set");

    }

    public Authentication authenticate(Authentication authentication)
            throws AuthenticationException {

        logger.info("PrirotroTokenBasedDaoAuthenticationProvider : " + authentication);

        if (authentication instanceof UsernamePasswordAuthenticationToken) {
            // The current user service, encoder and hide flag are pushed into the parent setters
            // on every call, before the work is delegated.
            super.setUserDetailsService(this.getUserDetailsService());
            super.setPasswordEncoder(this.getPasswordEncoder());
            super.setHideUserNotFoundExceptions(this.hideUserNotFoundExceptions);
            logger.info("Inside Basic Auth method : " + authentication);
            return super.authenticate(authentication);
        } else if (authentication instanceof ServiceAuthenticationToken) {
            return handleAuthentication((ServiceAuthenticationToken) authentication);
        }
        // Any other Authentication type returns null; in Spring Security that tells the provider
        // manager this provider made no decision.
        return null;
    }

    /*
     * This is the method that will determine whether the specified token is
     * valid and allowed to be used. If the token is no longer allowed, it is
     * refreshed for internal clients and rejected for all others.
     * 
     * @param ServiceAuthenticationToken
     * @return Authentication
     * @throws AuthenticationException
     */
    private Authentication handleAuthentication(ServiceAuthenticationToken authentication) {

        TokenDetails tokenDetails = null;
        ClientDetails clientDetails = null;
        UserDetails userDetails = null;
        try {
            // Attempt to load the matching token-details from the token
			// datastore
            try {
                // The token id comes straight from the incoming request; a not-found exception is
                // logged and rethrown.
                tokenDetails = getTokenDao().loadTokenByTokenOid(authentication.getToken());
            } catch (PrirotroTokenNotFoundException excep) {
                logger.error("Error in handleAuthentication(ServiceAuthenticationToken) : "
                        + excep.getMessage());
                throw excep;
            }

            // A null lookup is turned into AuthenticationServiceException instead of failing with
            // a null dereference further down.
            if (tokenDetails == null) {
                throw new AuthenticationServiceException(
                        "TokenDetails returned null, which is an interface contract violation");
            }

            // Attempt to load the matching clientDetails from the client
			// datastore
            try {
                // The client is found through the token's stored client id, not through the
                // request, and is then checked against the request by validateClientDetails.
                clientDetails = getClientDao().loadClientByClientId(tokenDetails.getClientId());

                // Client specific validations added here
                TokenAuthenticationUtils.validateClientDetails(authentication, clientDetails);
            } catch (PrirotroClientIdNotFoundException excep) {
                logger.error("Error in handleAuthentication(ServiceAuthenticationToken) : "
                        + excep.getMessage());
                throw excep;
            }

			// The token is valid, now check to see if it is allowed to be used
			// as per token & client.
			if (!TokenAuthenticationUtils.isTokenAllowed(authentication.getServiceAllowableTimeInHrs(),
					tokenDetails.getCreateOn())) {
				// Only a client type exactly equal to Internal (case-sensitive) gets an expired
				// token refreshed; every other type gets TOKEN IS EXPIRED. The refreshed record
				// replaces tokenDetails, so its user id and creation time are used from here on.
				if (!clientDetails.getClientType().equals("Internal")) {
					throw new PrirotroAuthenticationException("TOKEN IS EXPIRED");
				}
				// Internal client: extend the token
				tokenDetails = getTokenDao().refreshToken(authentication.getToken());
			}

            try {
                // User specific validations added here
                userDetails = this.getUserDetailsService().loadUserByUsername(tokenDetails.getUserId());
                // The parent's pre and post checks run in that order on the loaded user; the
                // AuthenticationExceptions they throw reach the outer handler.
                preAuthenticationChecks.check(userDetails);
                postAuthenticationChecks.check(userDetails);
            } catch (UsernameNotFoundException excep) {
                logger.error("Error in handleAuthentication(ServiceAuthenticationToken) : "
                        + excep.getMessage());
                throw excep;

            }
        } catch (PrirotroSystemException excep) {
            // Both outer handlers only log and rethrow, so callers see the original exception
            // type.
            logger.error("Error in handleAuthentication(ServiceAuthenticationToken) : "
                    + excep.getMessage());
            throw excep;
        } catch (AuthenticationException exception) {
            logger.error("Error in handleAuthentication(ServiceAuthenticationToken) : "
                    + exception.getMessage());
            throw exception;
        }
        // Reached only on success; bundles the user, the client and the possibly refreshed token
        // records.
        UserDetailsEnhancer userDetailsEnhancer = new UserDetailsEnhancer();
        userDetailsEnhancer.setUserDetails(userDetails);
        userDetailsEnhancer.setClientDetails(clientDetails);
        userDetailsEnhancer.setTokenDetails(tokenDetails);

        return createSuccessAuthenticationForToken(userDetails, authentication, userDetailsEnhancer);
    }

    /**
     * The cast holds because handleAuthentication, the only caller, always passes a
     * ServiceAuthenticationToken.
     */
    private Authentication createSuccessAuthenticationForToken(Object userDetails,
            Authentication authentication, UserDetailsEnhancer userDetailsEnhancer) {

        // Build a trusted token from the request, carrying the enhanced
        // user/client/token details.
        ServiceAuthenticationToken authRequest = (ServiceAuthenticationToken) authentication;
        // Authorities come from the enhancer, and the creation time comes from the token record,
        // which after a refresh is the refreshed record; the six-argument constructor marks the
        // result authenticated.
        ServiceAuthenticationToken result = new ServiceAuthenticationToken(authRequest.getToken(),
                userDetails, authRequest.getServiceAllowableTimeInHrs(),
                authRequest.getRequestURI(),
                userDetailsEnhancer.getTokenDetails().getCreateOn(),
                userDetailsEnhancer.getAuthorities());
        result.setDetails(userDetailsEnhancer);

        return result;
    }

    @Override
    public void setSaltSource(SaltSource saltSource) {
        this.saltSource = saltSource;
    }

    @Override
    protected SaltSource getSaltSource() {
        return this.saltSource;
    }

    @Override
    protected boolean isIncludeDetailsObject() {
        return this.includeDetailsObject;
    }

    /**
     * Sets whether the details object is included. Defaults to <tt>true</tt>.
     *
     * @param includeDetailsObject
     */
    @Override
    public void setIncludeDetailsObject(boolean includeDetailsObject) {
        this.includeDetailsObject = includeDetailsObject;
    }

    /**
     * Accepts both token kinds that authenticate dispatches on, including their subclasses.
     */
    public boolean supports(Class authentication) {
        if (ServiceAuthenticationToken.class.isAssignableFrom(authentication))
            return true;
        else if (UsernamePasswordAuthenticationToken.class.isAssignableFrom(authentication))
            return true;
        else
            return false;
    }

}
