package com.prirotro.commons.system.security.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prirotro.commons.system.dao.client.ClientDaoTest;
import com.prirotro.commons.system.domain.user.Client;
import com.prirotro.commons.system.domain.user.ClientDetails;
import com.prirotro.commons.system.security.error.CommonErrorConstants;
import com.prirotro.commons.system.security.exception.PrirotroAuthenticationException;
import com.prirotro.commons.system.security.filters.ServiceAuthenticationToken;

import java.sql.Timestamp;

import org.junit.Test;
import org.springframework.security.web.authentication.WebAuthenticationDetails;
import org.springframework.mock.web.MockHttpServletRequest;

public class TokenAuthenticationUtilsTest {

	private static final Timestamp PAST = new Timestamp(System.currentTimeMillis() - 60000L);
	private static final Timestamp FUTURE = new Timestamp(System.currentTimeMillis() + 60000L);

	private static Client client(String services, String addresses) {
		Client client = ClientDaoTest.newClient("utilClient", "External");
		client.setAuthorizedServices(services);
		client.setAuthIpAddresses(addresses);
		return client;
	}

	/** ClientDetails as ClientDaoImpl builds them. */
	private static ClientDetails details(Client client) {
		return new ClientDetails(client.getClientId(), client.getAuthServices(), client.getAuthorizedIPAddresses(),
				client.getClientType(), client.getContractStartedOn(), client.getContractEndsOn(),
				client.getApiKeyExpirationDate(), client.getApiKey());
	}

	private static ServiceAuthenticationToken request(String uri, String remoteAddress) {
		ServiceAuthenticationToken token = new ServiceAuthenticationToken("t", 1L, uri);
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setRemoteAddr(remoteAddress);
		token.setDetails(new WebAuthenticationDetails(request));
		return token;
	}

	private static void assertRefused(String message, ServiceAuthenticationToken token, Client client) {
		try {
			TokenAuthenticationUtils.validateClientDetails(token, details(client));
			fail("expected " + message);
		} catch (PrirotroAuthenticationException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void allowsAClientWithinItsServicesAddressesAndDates() {
		Client client = client("api/user/get,api/order/list", "10.0.0.1");
		client.setContractEndsOn(FUTURE);
		client.setApiKeyExpirationDate(FUTURE);
		TokenAuthenticationUtils.validateClientDetails(request("/services/rest/secure/user/get", "10.0.0.1"),
				details(client));
		TokenAuthenticationUtils.validateClientDetails(request("/services/rest/secure/any/thing", "10.9.9.9"),
				details(client("*", "*")));
	}

	@Test
	public void refusesEachBrokenRule() {
		Client ended = client("*", "*");
		ended.setContractEndsOn(PAST);
		assertRefused(CommonErrorConstants.CLIENT_CONTRACT_EXPIRED, request("/a/user/get", "10.0.0.1"), ended);

		Client keyExpired = client("*", "*");
		keyExpired.setApiKeyExpirationDate(PAST);
		assertRefused(CommonErrorConstants.APIKEY_EXPIRED, request("/a/user/get", "10.0.0.1"), keyExpired);

		Client limited = client("api/user/get", "10.0.0.1");
		assertRefused(CommonErrorConstants.SERVICE_DENIED, request("/a/user/delete", "10.0.0.1"), limited);
		assertRefused(CommonErrorConstants.SERVICE_DENIED, request("/a/order/get", "10.0.0.1"), limited);
		assertRefused(CommonErrorConstants.SERVICE_DENIED_FOR_IPADDRESS, request("/a/user/get", "10.0.0.2"), limited);
	}

	@Test
	public void allowsATokenOnlyWithinItsHours() {
		long now = System.currentTimeMillis();
		assertTrue(TokenAuthenticationUtils.isTokenAllowed(1L, new Timestamp(now - 59 * 60000L)));
		assertFalse(TokenAuthenticationUtils.isTokenAllowed(1L, new Timestamp(now - 61 * 60000L)));
		assertTrue(TokenAuthenticationUtils.isTokenAllowed(2L, new Timestamp(now - 61 * 60000L)));
	}
}
