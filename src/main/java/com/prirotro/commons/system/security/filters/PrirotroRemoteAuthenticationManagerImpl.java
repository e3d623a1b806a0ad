/*
 * Implements the remote manager by passing each Authentication to an autowired Spring
 * AuthenticationManager and returning its result, with the configured context label written into
 * each log line.
 */
package com.prirotro.commons.system.security.filters;

import com.prirotro.commons.system.security.exception.PrirotroAuthenticationException;

import java.util.Collection;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.rcp.RemoteAuthenticationException;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;

public class PrirotroRemoteAuthenticationManagerImpl implements PrirotroRemoteAuthenticationManager {

	private static Logger logger = Logger.getLogger(PrirotroRemoteAuthenticationManagerImpl.class);	

	@Autowired
	private AuthenticationManager  authenticationManager ;
	
	/**
	 * Free-form label used only in log messages; it defaults to empty.
	 */
	String context = "";
	
	public Authentication authenticate(Authentication authentication) throws PrirotroAuthenticationException {
		try{
		logger.error(" Inside PrirotroRemoteAuthenticationManagerImpl :"+getContext());
		logger.info("Context :"+getContext()+".. PrirotroRemoteAuthenticationManagerImpl .........authenticate...start");
		// The delegate either returns the populated Authentication, which replaces the request
		// object, or throws.
		authentication = authenticationManager.authenticate(authentication);
		logger.info("Context :"+getContext()+"..PrirotroRemoteAuthenticationManagerImpl .........authenticate...end");
		
		return authentication;
		}catch(Exception e){
			logger.error("Error Inside PrirotroRemoteAuthenticationManagerImpl :"+getContext());
			e.printStackTrace();
			// Failures are logged with the context label and rethrown unchanged to the caller.
			throw e;
		}
	}

	@Override
	public Collection<GrantedAuthority> attemptAuthentication(String username, String password) throws RemoteAuthenticationException {
		// The username/password remote entry point returns null rather than a collection of
		// authorities.
		return null;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}
	
	
	
	
	
}
