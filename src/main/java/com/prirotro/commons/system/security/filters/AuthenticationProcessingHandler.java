/*
 * Strategy for one authentication type: supports says whether it handles a given authType string,
 * handleAuthentication turns a request into an Authentication, and handleException receives the
 * response together with the failure.
 */
package com.prirotro.commons.system.security.filters;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;

public interface AuthenticationProcessingHandler {
	Authentication handleAuthentication(HttpServletRequest servletRequest)
			throws IOException, ServletException, AuthenticationException;

	void handleException(HttpServletRequest servletRequest, HttpServletResponse servletResponse,
			AuthenticationException exception) throws IOException, ServletException;
	
	boolean supports(String authType);
}
