package com.prirotro.commons.system.security.remote;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Invokes the service that a secure request names on the remote service deployment.
 */
public interface RemoteService {

	/**
	 * Invokes the service of the request and returns the body of its answer.
	 *
	 * @param request the request
	 * @param response the response
	 * @return String
	 * @throws IOException when the remote service cannot be reached or fails
	 */
	String invokeService(HttpServletRequest request, HttpServletResponse response) throws IOException;
}
