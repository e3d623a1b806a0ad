/*
 * Answers a request that failed authentication with HTTP 401, using the failure's message as the
 * error text.
 */
package com.prirotro.commons.system.security.filters;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.AuthenticationEntryPoint;

public class TokenAuthenticationEntryPoint implements AuthenticationEntryPoint {
    @Override
    public void commence(HttpServletRequest servletRequest, HttpServletResponse servletResponse, AuthenticationException authException) throws IOException, ServletException {
        // The parameter is already declared as HttpServletResponse, so this test only rejects a
        // null response.
        if (servletResponse instanceof HttpServletResponse) {
            servletResponse.sendError(HttpServletResponse.SC_UNAUTHORIZED, authException.getMessage());
        }
    }
}
