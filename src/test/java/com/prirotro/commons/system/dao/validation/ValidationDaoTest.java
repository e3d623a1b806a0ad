/*
 * Checks checkUnique on stored clients, where true means that no row holds the value. With a null
 * client id, every row of the entity is counted. With a client id, only that client's rows are
 * counted, and only if the entity has a clientId property. A quoted value and a Token entity
 * without that property are also checked.
 */
package com.prirotro.commons.system.dao.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prirotro.commons.system.dao.client.ClientDao;
import com.prirotro.commons.system.dao.client.ClientDaoTest;
import com.prirotro.commons.system.domain.user.Client;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ValidationDaoTest {

	@Autowired
	private ValidationDao validationDao;

	@Autowired
	private ClientDao clientDao;

	@Test
	public void checksUniqueValuesOverAllRowsOrOneClient() {
		// Stores one client whose API key the checks below look for.
		Client client = ClientDaoTest.newClient("uniqueClient", "External");
		client.setApiKey("uniqueKey");
		clientDao.createClient(client);

		// "Client" is the short entity name, which is resolved through the session factory just as
		// the full Token class name below is.
		assertFalse(validationDao.checkUnique("apiKey", "uniqueKey", null, "Client"));
		assertTrue(validationDao.checkUnique("apiKey", "freeKey", null, "Client"));
		// Client has a clientId property, so the count is limited to the rows of uniqueClient,
		// which holds the key.
		assertFalse(validationDao.checkUnique("apiKey", "uniqueKey", "uniqueClient", "Client"));
		// No row of otherClient holds the key, so the value counts as unique for that client.
		assertTrue(validationDao.checkUnique("apiKey", "uniqueKey", "otherClient", "Client"));
		// a quote in a value is data, not query text
		assertTrue(validationDao.checkUnique("apiKey", "x' or '1'='1", null, "Client"));
		// Token has no clientId property: the client id does not limit the rows
		assertTrue(validationDao.checkUnique("userId", "nobody", "uniqueClient",
				"com.prirotro.commons.system.domain.user.Token"));
	}
}
