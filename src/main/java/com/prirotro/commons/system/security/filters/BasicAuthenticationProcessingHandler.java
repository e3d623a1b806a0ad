/*
 * Gets a user name and password for a BASIC request and asks the injected AuthenticationManager to
 * check them. The j_username and j_password parameters are read first, and an Authorization header
 * starting with "Basic " replaces both. A failure goes through handleException to the injected
 * entry point, which the filter calls after clearing the security context.
 */
package com.prirotro.commons.system.security.filters;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.AuthenticationEntryPoint;

/**
 * Authenticates a BASIC request: the user name and password of its Authorization: Basic header,
 * or else of its j_username and j_password parameters, go to the authentication manager.
 */
public class BasicAuthenticationProcessingHandler implements AuthenticationProcessingHandler {

	private static final String BASIC = "Basic ";

	private AuthenticationManager authenticationManager;

	private AuthenticationEntryPoint authenticationEntryPoint;

	@Override
	public Authentication handleAuthentication(HttpServletRequest servletRequest)
			throws IOException, ServletException, AuthenticationException {
		// The parameters are only a fallback. When there is neither a parameter nor a header, the
		// manager gets a token whose name and password are null.
		String username = servletRequest.getParameter("j_username");
		String password = servletRequest.getParameter("j_password");
		String header = servletRequest.getHeader("Authorization");
		if (header != null && header.startsWith(BASIC)) {
			String credentials;
			try {
				// The prefix is case-sensitive and includes the space. The rest is trimmed,
				// Base64-decoded and read as UTF-8. Invalid Base64 makes the decoder throw
				// IllegalArgumentException, which becomes BadCredentialsException so that the
				// filter treats it as a failed login.
				credentials = new String(Base64.getDecoder().decode(header.substring(BASIC.length()).trim()),
						StandardCharsets.UTF_8);
			} catch (IllegalArgumentException e) {
				throw new BadCredentialsException("Failed to decode basic authentication token");
			}
			// Splits at the first colon only, so the password may contain colons: "ann:a:b" gives
			// the user "ann" and the password "a:b". With no colon, the whole text is the user
			// name and the password is empty.
			int colon = credentials.indexOf(':');
			username = colon < 0 ? credentials : credentials.substring(0, colon);
			password = colon < 0 ? "" : credentials.substring(colon + 1);
		}
		// A rejected login throws AuthenticationException from the manager, which reaches the
		// filter.
		return authenticationManager.authenticate(new UsernamePasswordAuthenticationToken(username, password));
	}

	@Override
	public void handleException(HttpServletRequest servletRequest, HttpServletResponse servletResponse,
			AuthenticationException exception) throws IOException, ServletException {
		authenticationEntryPoint.commence(servletRequest, servletResponse, exception);
	}

	@Override
	public boolean supports(String authType) {
		// Matches the exact, case-sensitive type; a null type never matches.
		return "BASIC".equals(authType);
	}

	public void setAuthenticationManager(AuthenticationManager authenticationManager) {
		this.authenticationManager = authenticationManager;
	}

	public void setAuthenticationEntryPoint(AuthenticationEntryPoint authenticationEntryPoint) {
		this.authenticationEntryPoint = authenticationEntryPoint;
	}

}
