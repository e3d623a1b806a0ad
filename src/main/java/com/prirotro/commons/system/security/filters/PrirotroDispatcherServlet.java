/*
 * Routes each request by its URI. Paths containing /services/rest/secure/ go to the remoteService
 * bean from the web application context, and the string it returns is written as UTF-8 JSON. Paths
 * containing /services/rest/local/ go through the normal Spring dispatcher, and any other path
 * gets 404. Any exception during handling is logged and answered with 503.
 */
package com.prirotro.commons.system.security.filters;

import com.prirotro.commons.system.security.exception.PrirotroRuntimeException;
import com.prirotro.commons.system.security.remote.RemoteService;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * 
 * Main class that wraps calls to Local Deployment / Remote Service Deployment
 * 
 *
 */

public class PrirotroDispatcherServlet extends DispatcherServlet{
	

	private static final long serialVersionUID = 1L;
	/**
	 * 
	 * Initialize the servlet; a failure is logged and thrown on to the container.
	 * 
	 * @param config
	 * @throws ServletException
	 */
	
	public final void init(ServletConfig config) throws ServletException{
		try{
			super.init(config);
			
		}catch(Exception e){
			logger.error(e.getMessage());
			throw new ServletException(e.getMessage(), e);
		}
	}

	
	/**
	 * Function Name: Service<br>
	 * Description: Redirect request to local/remote based on the URL
	 * <p>
	 * 
	 */
	protected void service(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
	throws ServletException , IOException , PrirotroRuntimeException{
		String response = null;
		try{
			// The check uses contains rather than startsWith, so the marker may appear anywhere in
			// the URI, including after a context path.
			if (httpServletRequest.getRequestURI().contains("/services/rest/secure/")){
				// The bean is looked up on every request; getRequiredWebApplicationContext throws
				// IllegalStateException when no root context exists, and that ends in the 503
				// branch.
				WebApplicationContext applicationContext = WebApplicationContextUtils.getRequiredWebApplicationContext(this.getServletContext());
				RemoteService remoteService = (RemoteService) applicationContext.getBean("remoteService");	
				//Remote Invocation
				response = remoteService.invokeService(httpServletRequest, httpServletResponse);
				httpServletResponse.setCharacterEncoding("UTF-8");
				httpServletResponse.setContentType("application/json");
				// Encoding and content type are set before the bytes are written, so the JSON
				// header matches the UTF-8 bytes produced here.
				httpServletResponse.getOutputStream().write(response.getBytes("UTF-8"));				
			}else if (httpServletRequest.getRequestURI().contains("/services/rest/local/")){
				//Local Invocation
				super.service(httpServletRequest, httpServletResponse);
			}else{
				httpServletResponse.sendError(HttpServletResponse.SC_NOT_FOUND);
			}
		}catch(Exception e){
			logger.error(e.getMessage(), e);
			// response still holds null when the failure happened before or inside invokeService,
			// so in that case the 503 carries no message text.
			httpServletResponse.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE, response);			
		}finally{
			response = null;
		}
   }

	

}
