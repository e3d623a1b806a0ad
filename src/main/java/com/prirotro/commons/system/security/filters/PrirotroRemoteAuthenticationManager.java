/*
 * Remote authentication manager contract that adds an authenticate method taking and returning a
 * Spring Authentication and declaring PrirotroAuthenticationException.
 */
package com.prirotro.commons.system.security.filters;

import com.prirotro.commons.system.security.exception.PrirotroAuthenticationException;

import org.springframework.security.authentication.rcp.RemoteAuthenticationManager;
import org.springframework.security.core.Authentication;

public interface PrirotroRemoteAuthenticationManager extends RemoteAuthenticationManager {

	public Authentication authenticate(Authentication authentication) throws PrirotroAuthenticationException;
	
}
