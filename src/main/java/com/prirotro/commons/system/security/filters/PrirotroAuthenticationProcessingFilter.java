package com.prirotro.commons.system.security.filters;

import java.io.IOException;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.filter.GenericFilterBean;

/**
 * <p>
 * Title: PrirotroAuthenticationProcessingFilter
 * </p>
 * <p>
 * Description: Security filter that authenticates a request through the first handler that
 * supports the authentication type PrirotroFilterChainProxy found. A failure goes to that handler
 * and ends the request; a request of no type goes on unauthenticated.
 * </p>
 * 
 */
public class PrirotroAuthenticationProcessingFilter extends GenericFilterBean {

	private static Logger logger = Logger.getLogger(PrirotroAuthenticationProcessingFilter.class);

	private List<AuthenticationProcessingHandler> authenticationProcessingHandlers;

	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain)
			throws IOException, ServletException {

		HttpServletRequest httpRequest = (HttpServletRequest) servletRequest;
		String authType = (String) httpRequest.getAttribute("authenticationType");

		for (AuthenticationProcessingHandler handler : authenticationProcessingHandlers) {
			if (handler.supports(authType)) {
				try {
					SecurityContextHolder.getContext().setAuthentication(handler.handleAuthentication(httpRequest));
				} catch (AuthenticationException exception) {
					logger.info("Authentication failed : " + exception.getMessage());
					SecurityContextHolder.clearContext();
					handler.handleException(httpRequest, (HttpServletResponse) servletResponse, exception);
					return;
				}
				break;
			}
		}
		filterChain.doFilter(servletRequest, servletResponse);
	}

	public void setAuthenticationProcessingHandlers(List<AuthenticationProcessingHandler> authenticationProcessingHandlers) {
		this.authenticationProcessingHandlers = authenticationProcessingHandlers;
	}

}
