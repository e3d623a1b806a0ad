/*
 * Checks the token store. A token is issued once per client and user and is found again by its
 * oid. It can be refreshed, and it can be deleted only by its user. Tokens can also be selected,
 * refreshed and deleted by client list and cutoff time. oldToken backdates a token so that
 * age-based rules can be tested, and TokenCleanerTest uses it too.
 */
package com.prirotro.commons.system.dao.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prirotro.commons.system.domain.user.Token;
import com.prirotro.commons.system.domain.user.TokenDetails;
import com.prirotro.commons.system.security.exception.PrirotroBusinessException;
import com.prirotro.commons.system.security.exception.PrirotroTokenNotFoundException;
import com.prirotro.commons.system.security.util.TokenEncoder;

import java.sql.Timestamp;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class TokenDaoTest {

	@Autowired
	private TokenDao tokenDao;

	/** Creates a token of the client and user, made minutesOld minutes ago. */
	public static Token oldToken(TokenDao tokenDao, String clientId, String userId, int minutesOld) {
		Token token = new Token();
		token.setCreatorClientId(clientId);
		token.setUserId(userId);
		// The creation time is moved back through updateToken after the token exists. For example,
		// minutesOld 120 gives now minus 7,200,000 ms.
		token = tokenDao.createToken(token);
		// The long factor 60000L keeps the product from overflowing int arithmetic.
		token.setCreatedOn(new Timestamp(System.currentTimeMillis() - minutesOld * 60000L));
		return tokenDao.updateToken(token);
	}

	@Test
	public void issuesAndReusesTokens() {
		// The first call issues a token for this client and user, and the second call at 884 is
		// expected to return the same token.
		TokenDetails issued = tokenDao.loadTokenByClientIdAndUserId("tokenClient", "alice");
		assertNotNull(issued.getToken());
		// The stored encrypted form can be compared to a fresh encryption because TokenEncoder
		// gives the same text for the same token each time.
		assertEquals(TokenEncoder.encrypt(issued.getToken()), issued.getEncryptedToken());
		TokenDetails again = tokenDao.loadTokenByClientIdAndUserId("tokenClient", "alice");
		assertEquals(issued.getToken(), again.getToken());

		// The token text doubles as the oid that the token is loaded and read by.
		TokenDetails loaded = tokenDao.loadTokenByTokenOid(issued.getToken());
		assertEquals("tokenClient", loaded.getClientId());
		assertEquals("alice", loaded.getUserId());
		assertEquals(issued.getToken(), tokenDao.getToken("tokenClient", "alice").getOid());
		assertEquals("alice", tokenDao.getToken(issued.getToken()).getUserId());
		assertNull(tokenDao.getToken("tokenClient", "nobody"));
	}

	@Test
	public void refreshesAndDeletesTokens() {
		Token token = oldToken(tokenDao, "tokenClient", "bob", 120);
		// A token made 120 minutes ago gets a later creation time when refreshed, and its user is
		// recorded as the updater at 900.
		TokenDetails refreshed = tokenDao.refreshToken(token.getOid());
		assertTrue(refreshed.getCreateOn().after(token.getCreatedOn()));
		assertEquals("bob", tokenDao.getToken(token.getOid()).getUpdatedBy());

		try {
			// A delete by someone other than the token's user is refused with "INVALID TOKEN". The
			// delete by bob at 908 succeeds, after which loading the token throws.
			tokenDao.deleteToken("mallory", token.getOid());
			fail();
		} catch (PrirotroBusinessException e) {
			assertEquals("INVALID TOKEN", e.getMessage());
		}
		tokenDao.deleteToken("bob", token.getOid());
		try {
			tokenDao.loadTokenByTokenOid(token.getOid());
			fail();
		} catch (PrirotroTokenNotFoundException e) {
			assertEquals("INVALID TOKEN", e.getMessage());
		}
	}

	@Test
	public void findsUpdatesAndDeletesTokensByClientAndDate() {
		Token old = oldToken(tokenDao, "rangeA", "carol", 90);
		Token recent = oldToken(tokenDao, "rangeB", "dave", 10);
		Token otherClient = oldToken(tokenDao, "rangeC", "erin", 90);
		Timestamp hourAgo = new Timestamp(System.currentTimeMillis() - 3600000L);

		// The client ids go in as one comma list. Only the rangeA token, 90 minutes old, is older
		// than the hour. The 10-minute rangeB token is too new, and rangeC is not listed.
		List<Token> expired = tokenDao.getTokensByClientIdAndExpDate(hourAgo, "rangeA,rangeB");
		assertEquals(1, expired.size());
		assertEquals(old.getOid(), expired.get(0).getOid());

		// Of the listed tokens, the one older than the cutoff is expected to keep its time, while
		// the recent one gets a later time.
		tokenDao.updateTokens(new String[] { "rangeA", "rangeB" }, hourAgo,
				new String[] { old.getOid(), recent.getOid() });
		assertEquals(old.getCreatedOn(), tokenDao.getToken(old.getOid()).getCreatedOn());
		assertTrue(tokenDao.getToken(recent.getOid()).getCreatedOn().after(recent.getCreatedOn()));

		// Only the selected token is removed, so the rangeC token made at the same age remains.
		tokenDao.deleteTokens(expired);
		assertNull(tokenDao.getToken(old.getOid()));
		assertNotNull(tokenDao.getToken(otherClient.getOid()));
	}
}
