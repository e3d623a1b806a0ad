/*
 * Classifies each HTTP request as BASIC or TOKEN authentication and stores the result in the
 * authenticationType request attribute, then continues the chain. BASIC comes from a Basic
 * Authorization header or from non-blank j_username and j_password parameters. TOKEN comes from a
 * non-blank token parameter, a token attribute or a header starting with token.
 */
package com.prirotro.commons.system.security.filters;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.filter.GenericFilterBean;

/**
 * <p/>
 * Title: PrirotroFilterChainProxy
 * </p>
 * <p/>
 * Description: Security filter which determines the authentication type
 * (basic or token) of a request and stores it as a request attribute.
 * </p>
 * 
 */
public class PrirotroFilterChainProxy extends GenericFilterBean {

    protected static final Log logger = LogFactory.getLog(PrirotroFilterChainProxy.class);

    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException, ServletException {

        if (servletRequest instanceof HttpServletRequest) {
            HttpServletRequest httpRequest = (HttpServletRequest) servletRequest;
            String header = httpRequest.getHeader("Authorization");
            // Starts from any value already stored, so an earlier classification survives when
            // neither rule below matches.
            String authType = (String) httpRequest.getAttribute("authenticationType");
            // The token parameter takes precedence over a request attribute of the same name.
            String authToken = servletRequest.getParameter("token") == null ? (String) servletRequest.getAttribute("token") : servletRequest.getParameter("token");
            if(StringUtils.isBlank(authToken) && header !=null && header.startsWith("token")){
                // This is only a marker so that the TOKEN branch fires; the header value is not
                // parsed here.
                authToken = "token";
            }

			if (logger.isDebugEnabled()) {
				logger.debug("Authorization header present: " + (header != null));
				logger.debug("Authorization token present: " + (authToken != null));
			}
            // BASIC is tested first, so a request carrying both a Basic header and a token is
            // classified BASIC.
            if((header != null && header.startsWith("Basic ")) ||
                    (StringUtils.isNotBlank(servletRequest.getParameter("j_username")) &&
                    StringUtils.isNotBlank(servletRequest.getParameter("j_password")))) {
                authType = "BASIC";
            } else if(StringUtils.isNotBlank(authToken)) {
                authType = "TOKEN";
            }
            servletRequest.setAttribute("authenticationType", authType);
        }
        // Non-HTTP requests skip classification but still continue down the chain.
        filterChain.doFilter(servletRequest, servletResponse);
    }

}
