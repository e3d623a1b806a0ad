/*
 * Forwards the current request to a URL built from two runtime properties and the part of the
 * request path after /rest/secure/. It copies the method, query string, content type and body, and
 * returns the answer body read as UTF-8.
 */
package com.prirotro.commons.system.security.remote;

import com.prirotro.commons.system.security.common.SystemProperties;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.util.StreamUtils;

/**
 * Sends a secure request on to the same service on the remote service deployment,
 * http://{services.ip}{services.read.end.point}rest/local/..., with its method, query, body and
 * content type, and returns the body of the answer.
 */
public class RemoteServiceImpl implements RemoteService {

	private static Logger logger = Logger.getLogger(RemoteServiceImpl.class);

	private static final String SECURE_PATH = "/rest/secure/";

	@Override
	public String invokeService(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String requestURI = request.getRequestURI();
		String serviceUrl = "http://" + SystemProperties.getRuntimeProperty("services.ip")
				+ SystemProperties.getRuntimeProperty("services.read.end.point") + "rest/local/"
				+ requestURI.substring(requestURI.indexOf(SECURE_PATH) + SECURE_PATH.length())
				+ (request.getQueryString() == null ? "" : "?" + request.getQueryString());
		logger.info("Invoking " + request.getMethod() + " " + serviceUrl);

		HttpURLConnection connection = (HttpURLConnection) new URL(serviceUrl).openConnection();
		connection.setRequestMethod(request.getMethod());
		if (request.getContentType() != null) {
			connection.setRequestProperty("Content-Type", request.getContentType());
		}
		// A body is copied only when a length is declared or the request is chunked. setDoOutput
		// has to come before getOutputStream.
		if (request.getContentLength() > 0 || request.getHeader("Transfer-Encoding") != null) {
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				StreamUtils.copy(request.getInputStream(), out);
			}
		}
		// For an HTTP error status, getInputStream throws IOException, so remote failures reach
		// the caller as exceptions. disconnect runs either way.
		try (InputStream in = connection.getInputStream()) {
			return StreamUtils.copyToString(in, StandardCharsets.UTF_8);
		} finally {
			connection.disconnect();
		}
	}

}
