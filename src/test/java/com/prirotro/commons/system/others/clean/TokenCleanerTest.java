/*
 * Checks that clearExpiredToken deletes tokens past their age only when they belong to the clients
 * in the client.id setting. Four tokens are made through TokenDaoTest.oldToken with different
 * clients and ages, then the cleaner runs once.
 */
package com.prirotro.commons.system.others.clean;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.prirotro.commons.system.dao.token.TokenDao;
import com.prirotro.commons.system.dao.token.TokenDaoTest;
import com.prirotro.commons.system.domain.user.Token;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class TokenCleanerTest {

	@Autowired
	private TokenDao tokenDao;

	@Autowired
	private TokenCleaner tokenCleaner;

	@Test
	public void deletesOnlyOldTokensOfTheListedClients() {
		// client.id of the test settings is cleanA,cleanB
		Token oldA = TokenDaoTest.oldToken(tokenDao, "cleanA", "frank", 61);
		// A much older token of the second listed client is expected to go as well.
		Token oldB = TokenDaoTest.oldToken(tokenDao, "cleanB", "grace", 200);
		// At 30 minutes old, this token is kept while the 61-minute one goes, so the age limit
		// lies between the two.
		Token recentA = TokenDaoTest.oldToken(tokenDao, "cleanA", "heidi", 30);
		// Despite being 200 minutes old, this token stays because its client is not in the list.
		Token oldOther = TokenDaoTest.oldToken(tokenDao, "keptClient", "ivan", 200);

		tokenCleaner.clearExpiredToken();

		assertNull(tokenDao.getToken(oldA.getOid()));
		assertNull(tokenDao.getToken(oldB.getOid()));
		assertNotNull(tokenDao.getToken(recentA.getOid()));
		assertNotNull(tokenDao.getToken(oldOther.getOid()));
	}
}
