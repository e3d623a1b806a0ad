package com.prirotro.commons.system.security.util;

import com.prirotro.commons.system.domain.user.ClientDetails;
import com.prirotro.commons.system.security.error.CommonErrorConstants;
import com.prirotro.commons.system.security.exception.PrirotroAuthenticationException;
import com.prirotro.commons.system.security.filters.ServiceAuthenticationToken;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.springframework.security.web.authentication.WebAuthenticationDetails;

/**
 * Checks of a token request against its client: contract, API key, allowed services and IP
 * addresses, and the time a token may be used.
 */
public final class TokenAuthenticationUtils {

	private static final String ALL = "*";

	private TokenAuthenticationUtils() {
	}

	/**
	 * Whether a token created at createdOn may still be used, hours after its creation.
	 *
	 * @param hours the hours a token is allowed
	 * @param createdOn the creation time of the token
	 * @return true while now is before createdOn plus hours
	 */
	public static boolean isTokenAllowed(Long hours, Timestamp createdOn) {
		return System.currentTimeMillis() < createdOn.getTime() + hours * 60L * 60L * 1000L;
	}

	/**
	 * Refuses a request whose client has an ended contract or an expired API key, or may not call
	 * the service and operation that end the request URI, or from the request's IP address.
	 *
	 * @param authentication the token request
	 * @param clientDetails the client of the token
	 * @throws PrirotroAuthenticationException with the reason
	 */
	public static void validateClientDetails(ServiceAuthenticationToken authentication, ClientDetails clientDetails)
			throws PrirotroAuthenticationException {
		if (isPast(clientDetails.getContractEndsOn())) {
			throw new PrirotroAuthenticationException(CommonErrorConstants.CLIENT_CONTRACT_EXPIRED);
		}
		if (isPast(clientDetails.getApiKeyExpirationDate())) {
			throw new PrirotroAuthenticationException(CommonErrorConstants.APIKEY_EXPIRED);
		}

		Map<String, Map<String, String>> services = clientDetails.getAuthorisedServices();
		String[] uriParts = authentication.getRequestURI().split("/");
		String service = uriParts.length > 1 ? uriParts[uriParts.length - 2] : "";
		String operation = uriParts[uriParts.length - 1];
		if (services == null || !(services.containsKey(ALL)
				|| (services.containsKey(service) && services.get(service).containsKey(operation)))) {
			throw new PrirotroAuthenticationException(CommonErrorConstants.SERVICE_DENIED);
		}

		if (authentication.getDetails() instanceof WebAuthenticationDetails) {
			String remoteAddress = ((WebAuthenticationDetails) authentication.getDetails()).getRemoteAddress();
			List<String> addresses = clientDetails.getIPAddresses();
			if (addresses == null || !(addresses.contains(ALL) || addresses.contains(remoteAddress))) {
				throw new PrirotroAuthenticationException(CommonErrorConstants.SERVICE_DENIED_FOR_IPADDRESS);
			}
		}
	}

	/**
	 * Whether the time has passed; a null time never passes.
	 */
	private static boolean isPast(Timestamp time) {
		return time != null && time.getTime() < System.currentTimeMillis();
	}

}
