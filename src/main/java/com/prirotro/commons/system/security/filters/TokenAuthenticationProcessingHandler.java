/*
 * Builds a ServiceAuthenticationToken for a TOKEN request from the token, the configured allowable
 * hours and the request URI. It attaches web details and passes the token to the
 * AuthenticationManager. A failure goes through handleException to the injected entry point.
 */
package com.prirotro.commons.system.security.filters;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.AuthenticationEntryPoint;
import org.springframework.security.web.authentication.WebAuthenticationDetails;

/**
 * Authenticates a TOKEN request: the token of its token parameter, or else of its token
 * attribute, or else of an Authorization: token header, goes with the request URI and the
 * caller's address to the authentication manager.
 */
public class TokenAuthenticationProcessingHandler implements AuthenticationProcessingHandler {

	private static final String TOKEN = "token";

	private AuthenticationManager authenticationManager;

	private AuthenticationEntryPoint authenticationEntryPoint;

	private Long serviceAllowableTimeInHrs;

	@Override
	public Authentication handleAuthentication(HttpServletRequest servletRequest)
			throws IOException, ServletException, AuthenticationException {
		// A parameter that is present wins over the attribute, even when it is empty. The
		// attribute is read only when the parameter is missing.
		String token = servletRequest.getParameter(TOKEN) == null ? (String) servletRequest.getAttribute(TOKEN)
				: servletRequest.getParameter(TOKEN);
		String header = servletRequest.getHeader("Authorization");
		// The header is read only when the token is still null, empty or whitespace. The lowercase
		// prefix check is case-sensitive, and the rest is trimmed, so "token abc" yields "abc".
		// Without such a header, the blank token still goes to the manager.
		if (StringUtils.isBlank(token) && header != null && header.startsWith(TOKEN)) {
			token = header.substring(TOKEN.length()).trim();
		}
		// serviceAllowableTimeInHrs is null when it was never set, and it is passed on as it is.
		ServiceAuthenticationToken authRequest = new ServiceAuthenticationToken(token, serviceAllowableTimeInHrs,
				servletRequest.getRequestURI());
		// WebAuthenticationDetails records the caller's remote address and session id for the
		// provider to read.
		authRequest.setDetails(new WebAuthenticationDetails(servletRequest));
		return authenticationManager.authenticate(authRequest);
	}

	@Override
	public void handleException(HttpServletRequest servletRequest, HttpServletResponse servletResponse,
			AuthenticationException exception) throws IOException, ServletException {
		authenticationEntryPoint.commence(servletRequest, servletResponse, exception);
	}

	@Override
	public boolean supports(String authType) {
		// Matches the exact, case-sensitive type; a null type never matches.
		return "TOKEN".equals(authType);
	}

	public void setAuthenticationManager(AuthenticationManager authenticationManager) {
		this.authenticationManager = authenticationManager;
	}

	public void setAuthenticationEntryPoint(AuthenticationEntryPoint authenticationEntryPoint) {
		this.authenticationEntryPoint = authenticationEntryPoint;
	}

	public void setServiceAllowableTimeInHrs(Long serviceAllowableTimeInHrs) {
		this.serviceAllowableTimeInHrs = serviceAllowableTimeInHrs;
	}

}
