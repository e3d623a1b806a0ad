/*
 * Rewrites the configured HTTP invoker service URL once properties are set. The URL's host and
 * first path segment are used as property keys, looked up through SystemProperties, validated, and
 * substituted back into the URL, which is then stored again.
 */
package com.prirotro.commons.system.security.filters;

import com.prirotro.commons.system.security.common.SystemProperties;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

/**
 * Creates a Http Invoker Service</p>
 * 
 * 
 */
public class PrirotroInvokerFactoryBean extends HttpInvokerProxyFactoryBean {
	
	private static Logger logger =	Logger.getLogger(PrirotroInvokerFactoryBean.class);
	private String servicesIp = null;
	private String servicesReadEndPoint = null;

	/*
	 * This Method is overridden for doing additional processing than the super
	 * class method of same name
	 * 
	 * @see org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean#afterPropertiesSet()
	 */
	public final void afterPropertiesSet() {
		
		super.afterPropertiesSet();
		
		String serviceUrl = getServiceUrl();
		//This code assumes service url is always of this format "http://{servicesIp}/{servicesReadEndPoint}/rest/local/userService"
		String[] urlParts = serviceUrl.split("//")[1].split("/");
		String tempIp = urlParts[0];
		String tempServicesReadEndPoint = urlParts[1];
		
		// Underscores become dots and the key is lower-cased, so svc_ip is looked up as svc.ip; a
		// null result for either key is rejected below.
		servicesIp = SystemProperties.getRuntimeProperty(urlParts[0].replace("_", ".").toLowerCase());
		servicesReadEndPoint = SystemProperties.getRuntimeProperty(urlParts[1].replace("_", ".").toLowerCase());
		
		if (servicesIp == null || servicesReadEndPoint == null) {
			throw new IllegalArgumentException("Property 'servicesIp and servicesReadEndPoint' is required");
		}
		if (!servicesReadEndPoint.startsWith("/") || !servicesReadEndPoint.endsWith("/")) {
			throw new IllegalArgumentException("Property 'servicesReadEndPoint' should start and end with /");
		}
		// The value must look like /api/; the outer slashes are stripped, so /api/ becomes api
		// before it is substituted.
		servicesReadEndPoint = StringUtils.substring(servicesReadEndPoint, 1, (servicesReadEndPoint.length() - 1));
		
		// StringUtils.replace swaps every occurrence, so each place where the original host or
		// segment text appears in the URL is replaced.
		serviceUrl = StringUtils.replace(serviceUrl, tempIp, servicesIp);
		serviceUrl = StringUtils.replace(serviceUrl, tempServicesReadEndPoint, servicesReadEndPoint);		
		logger.info(" serviceUrl : " + serviceUrl);
		setServiceUrl(serviceUrl);
	}


}
