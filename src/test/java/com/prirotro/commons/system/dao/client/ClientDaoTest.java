/*
 * Checks the client store against the database that applicationContext.xml sets up. One test
 * creates two clients and reads the first back by oid, client id and API key. It also checks the
 * comma lists of services and IP addresses, and an update. The other test expects unknown ids and
 * keys, and a blank id, to be refused with their messages.
 */
package com.prirotro.commons.system.dao.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.prirotro.commons.system.domain.user.Client;
import com.prirotro.commons.system.domain.user.ClientDetails;
import com.prirotro.commons.system.security.exception.PrirotroClientAPIKeyNotFoundException;
import com.prirotro.commons.system.security.exception.PrirotroClientIdNotFoundException;

import java.util.Arrays;

import javax.sql.DataSource;
import javax.validation.ConstraintViolationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ClientDaoTest {

	@Autowired
	private ClientDao clientDao;

	@Autowired
	private DataSource dataSource;

	/**
	 * Builds a client with only its id and type set. ValidationDaoTest reuses it to store a client
	 * of its own.
	 */
	public static Client newClient(String clientId, String type) {
		Client client = new Client();
		client.setClientId(clientId);
		client.setClientType(type);
		return client;
	}

	@Test
	public void createsReadsAndUpdatesClients() throws Exception {
		Client client = newClient("daoClient", "External");
		client.setApiKey("daoKey");
		// A comma list of paths. The details read at 734 key each path by its second-to-last part
		// and then its last part. For example, "api/user/get" is found under service "user" and
		// operation "get", the same two URI parts that TokenAuthenticationUtils checks.
		client.setAuthorizedServices("api/user/get,api/order/list");
		client.setAuthIpAddresses("10.0.0.1,10.0.0.2");
		String oid = clientDao.createClient(client).getOid();
		// A second client, so that the test can show that two creations get different oids.
		String other = clientDao.createClient(newClient("daoOther", "External")).getOid();
		assertNotNull(oid);
		assertNotEquals(oid, other);

		assertEquals("daoClient", clientDao.getClient(oid).getClientId());
		assertEquals(oid, clientDao.getClientByClientId("daoClient").getOid());
		// getClientByClientId answers null for an unknown id, while loadClientByClientId throws
		// for the same id at 752.
		assertNull(clientDao.getClientByClientId("nobody"));

		ClientDetails byId = clientDao.loadClientByClientId("daoClient");
		assertEquals("daoKey", byId.getClientAPIKey());
		assertEquals("get", byId.getAuthorisedServices().get("user").get("get"));
		assertEquals("daoClient", clientDao.loadClientByAPIKey("daoKey").getClientId());

		// The stored comma lists come back split into their entries, in their stored order.
		assertEquals(Arrays.asList("api/user/get", "api/order/list"), clientDao.getAuthorizedServices(oid));
		assertEquals(Arrays.asList("10.0.0.1", "10.0.0.2"), clientDao.getAuthIPAddresses(oid));

		Client stored = clientDao.getClient(oid);
		stored.setClientType("Internal");
		clientDao.updateClient(stored);
		assertEquals("Internal", clientDao.getClient(oid).getClientType());
		// After updateClient, the client is expected to carry an update time.
		assertNotNull(clientDao.getClient(oid).getUpdatedOn());

		clientDao.close(dataSource);
	}

	@Test
	public void refusesUnknownAndInvalidClients() {
		try {
			clientDao.loadClientByClientId("nobody");
			fail();
		} catch (PrirotroClientIdNotFoundException e) {
			assertEquals("INVALID CLIENTID", e.getMessage());
		}
		try {
			clientDao.loadClientByAPIKey("noKey");
			fail();
		} catch (PrirotroClientAPIKeyNotFoundException e) {
			assertEquals("INVALID APIKEY", e.getMessage());
		}
		try {
			// A blank id made of one space is refused by bean validation. The test checks the
			// message of the first violation only.
			clientDao.createClient(newClient(" ", "External"));
			fail();
		} catch (ConstraintViolationException e) {
			assertEquals("CLIENTID IS REQUIRED", e.getConstraintViolations().iterator().next().getMessage());
		}
	}
}
