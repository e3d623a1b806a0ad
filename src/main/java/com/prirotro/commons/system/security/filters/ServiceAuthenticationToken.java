package com.prirotro.commons.system.security.filters;

import java.sql.Timestamp;
import java.util.Collection;

import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;

public class ServiceAuthenticationToken extends AbstractAuthenticationToken {

	private static final long serialVersionUID = 5985051743050314307L;
	private   String token;
    private   Long  serviceAllowableTimeInHrs;
    private   Timestamp tokenCreatedOn;
    private   String requestURI;
    private   Object principal; 

    /**
     * This constructor can be safely used by any code that wishes to create a <code>ServiceAuthenticationToken</code>, as the {@link
     * #isAuthenticated()} will return <code>false</code>.
     *
     *
     * @param token the token assigned upon successful client/user authentication
     * @param serviceAllowableTimeInHrs      time duration (in hours) the token will be valid for subsequent service requests
     */
    public ServiceAuthenticationToken(String token, Long serviceAllowableTimeInHrs, String requestURI) {
        super(null);
        this.token = token;
        this.serviceAllowableTimeInHrs = serviceAllowableTimeInHrs;
        this.requestURI = requestURI;
        setAuthenticated(false);
    }

    /*
     * This constructor should only be used by <code>AuthenticationManager</code> or <code>AuthenticationProvider</code> implementations that are satisfied with producing a trusted (i.e. {@link
     * #isAuthenticated()} = <code>true</code>) authentication token.
     * @param authorities the collection of <code>GrantedAuthority</code> for the authenticated user
     */
    public ServiceAuthenticationToken(String token, Object principal, Long tokenAllowableTime, String requestURI, Timestamp tokenCreatedOn,  Collection<? extends GrantedAuthority> authorities) {
        super(authorities);
        this.token = token;
        this.principal = principal;
        this.serviceAllowableTimeInHrs = tokenAllowableTime;
        this.requestURI = requestURI;
        this.tokenCreatedOn = tokenCreatedOn;
        super.setAuthenticated(true); // must use super, as we override
    }

    // ~ Methods
    // ========================================================================================================
    @Override
    public Object getCredentials() {
        return null;
    }

    public Object getPrincipal() {
        return this.principal;
    }

    public void setAuthenticated(boolean isAuthenticated) throws IllegalArgumentException {
        if (isAuthenticated) {
            throw new IllegalArgumentException("Cannot set this token to trusted - use constructor containing tokenCreatedOn instead");
        } else {
            super.setAuthenticated(false);
        }
    }

    public String getToken() {
        return this.token;
    }
    public Timestamp getTokenCreatedOn(){
    	return this.tokenCreatedOn;
    }

    public String getRequestURI() {
        return this.requestURI;
    }

    public Long getServiceAllowableTimeInHrs() {
        return this.serviceAllowableTimeInHrs;
    }

	public void setServiceAllowableTimeInHrs(Long serviceAllowableTimeInHrs) {
		this.serviceAllowableTimeInHrs = serviceAllowableTimeInHrs;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setTokenCreatedOn(Timestamp tokenCreatedOn) {
		this.tokenCreatedOn = tokenCreatedOn;
	}

	public void setRequestURI(String requestURI) {
		this.requestURI = requestURI;
	}

	public void setPrincipal(Object principal) {
		this.principal = principal;
	}

}
