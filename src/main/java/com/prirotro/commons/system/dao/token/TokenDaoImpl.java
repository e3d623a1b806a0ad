/*
 * Stores and looks up Token records and hands out TokenDetails. Tokens are found by oid, by oid
 * and user, by client and user, or by client list and expiry date. createToken and updateToken
 * stamp createdOn or updatedOn and persist; refreshToken and updateTokens reuse updateToken after
 * moving createdOn to the current time. The class default is a read-only transaction, and every
 * method that writes opts into a write transaction with REQUIRED propagation, so nested calls such
 * as refreshToken to updateToken run inside the caller's transaction. The two client-and-user
 * lookups open their own Hibernate session and close it in finally.
 */
package com.prirotro.commons.system.dao.token;

import com.prirotro.commons.system.dao.common.PrirotroDaoSupport;
import com.prirotro.commons.system.domain.user.Token;
import com.prirotro.commons.system.domain.user.TokenDetails;
import com.prirotro.commons.system.security.exception.PrirotroBusinessException;
import com.prirotro.commons.system.security.exception.PrirotroSystemException;
import com.prirotro.commons.system.security.exception.PrirotroTokenNotFoundException;
import com.prirotro.commons.system.security.util.TokenEncoder;

import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;
import org.hibernate.FlushMode;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.dao.DataAccessException;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Class TokenDaoImpl.
 * 
 */
@Transactional(readOnly=true)
public class TokenDaoImpl extends PrirotroDaoSupport implements TokenDao 
{
	
	/** The logger. */
	private static Logger logger = Logger.getLogger(TokenDaoImpl.class);
	
	/* (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.token.TokenDao#createToken(com.prirotro.commons.system.domain.user.Token)
	 */
	@Override
	@Transactional(propagation=Propagation.REQUIRED, readOnly=false)
	public Token createToken(Token tokenVO)
	{
		// createdOn is set before saving, and the logged oid is read only after the save.
		tokenVO.setCreatedOn(new Timestamp(System.currentTimeMillis()));
		
		// save tokenVO
		saveOrUpdate(tokenVO);
		
		if (logger.isDebugEnabled()) {
			logger.debug("Token Created Successfully TokenOid ::: " + tokenVO.getOid());
		}
		
		return tokenVO;
	}
	
	/* (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.token.TokenDao#getToken(java.lang.String)
	 */
	@Override
	public Token getToken(String tokenOid)
	{
		if (logger.isDebugEnabled()) {
			logger.debug("getToken: tokenOid:::" + tokenOid);
		}
		
		// get the token object from DB
		return (Token) get(Token.class, tokenOid);
	}
	
	/* (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.token.TokenDao#updateToken(com.prirotro.commons.system.domain.user.Token)
	 */
	@Override
	@Transactional(propagation=Propagation.REQUIRED, readOnly=false)
	public Token updateToken(Token tokenVO)
	{
		tokenVO.setUpdatedOn(new Timestamp(System.currentTimeMillis()));
		// update reattaches the passed object to the session, so the caller's own instance is
		// written and returned.
		getHibernateTemplate().update(tokenVO);
		
		if (logger.isDebugEnabled()) {
			logger.debug("Token Updated Successfully TokenOid ::: " + tokenVO.getOid());
		}
		
		return tokenVO;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.token.TokenDao#loadTokenByTokenOid(java.lang.String)
	 */
	@Override
	public TokenDetails loadTokenByTokenOid(String token) throws PrirotroTokenNotFoundException, PrirotroSystemException
	{
		if (logger.isDebugEnabled())
		{
			logger.debug("load Token By TokenOid");
			logger.debug("token :" + token);
		}
		
		try
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("token Id :" + token);
			}
			
			// fetch list of tokens for given tokenOid
			List<Token> tokens = findByNamedQuery("getTokenByOid", "oid", token);
			
			if (logger.isDebugEnabled())
			{
				logger.debug("tokens :" + tokens.size());
			}
			
			// if token not present, throw the exception
			if (!CollectionUtils.isNotEmpty(tokens))
			{
				if (logger.isDebugEnabled())
				{
					logger.error("Invalid Token");
				}
				
				throw new PrirotroTokenNotFoundException("INVALID TOKEN");
			}
			
			// Only the first match is used. These details carry the oid, createdOn, creator client
			// id and user id, but no encrypted form, unlike loadTokenByClientIdAndUserId.
			Token tokenVO = tokens.get(0);
			
			// create the TokenDetails object
			return new TokenDetails(tokenVO.getOid(), tokenVO.getCreatedOn(), tokenVO.getCreatorClientId(), tokenVO.getUserId());
			
		} catch(PrirotroTokenNotFoundException e) {
			throw e;
		} catch (Throwable e) {
			// A missing token is rethrown as is by the catch above; database errors become
			// PrirotroSystemException, and any other failure is reported as INVALID TOKEN.
			if (e instanceof DataAccessException) {
				throw new PrirotroSystemException(e.getMessage(), e);
			}
			if (logger.isDebugEnabled()) {
				logger.error(e.getMessage(), e);
			}
			throw new PrirotroTokenNotFoundException("INVALID TOKEN");
		}
	}
	
	/* (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.token.TokenDao#getToken(java.lang.String, java.lang.String)
	 */
	@Override
	public Token getToken(String clientId, String userId)
	{
		// The session comes straight from the session factory rather than the transaction-bound
		// one, which is why the finally block must close it.
		Session session = null;
		Query hqlQuery = null;
		List tokens = null;
		
		try
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("clientId ::: " + clientId);
				logger.debug("userId ::: " + userId);
			}

			// get session from session factory
			session = getHibernateTemplate().getSessionFactory().openSession();
			
			// get namedQuery getTokenByClientAndUserId object 
			hqlQuery = session.getNamedQuery("getTokenByClientAndUserId");
			hqlQuery.setString("clientId", clientId);
			hqlQuery.setString("userId", userId);
			// At most one row is fetched, so when several tokens exist for the pair, the first row
			// the named query yields is returned.
			hqlQuery.setMaxResults(1);
			tokens = hqlQuery.list();

			if (logger.isDebugEnabled())
			{
				logger.debug("Existing Token size ::: " + tokens.size());
			}

			// A null or empty result both mean there is no token for this client and user, and
			// null is returned instead of an exception.
			if (!CollectionUtils.isNotEmpty(tokens))
			{
				return null;
			}

			return (Token) tokens.get(0);
			
		} finally {
			if (null != session)
			{
				// Runs on every path, including when the query throws.
				session.close();
			}
			
			hqlQuery = null;
			tokens = null;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.token.TokenDao#refreshToken(java.lang.String)
	 */
	@Override
	@Transactional(propagation=Propagation.REQUIRED, readOnly=false)
	public TokenDetails refreshToken(String token) throws PrirotroTokenNotFoundException, PrirotroSystemException
	{
		if (logger.isDebugEnabled())
		{
			logger.debug("refresh token");
			logger.debug("token :" + token);
		}
		
		try
		{
			// fetch list of tokens for given tokenOid
			List<Token> tokens = findByNamedQuery("getTokenByOid", "oid", token);
			
			if (logger.isDebugEnabled())
			{
				logger.debug("tokens :" + tokens.size());
			}
			
			// if token not present, throw the exception
			if (!CollectionUtils.isNotEmpty(tokens))
			{
				if (logger.isDebugEnabled())
				{
					logger.error("Invalid Token");
				}
				
				throw new PrirotroTokenNotFoundException("INVALID TOKEN");
			}
			
			Token tokenVO = tokens.get(0);
			// update token timestamp
			tokenVO.setCreatedOn(new Timestamp(System.currentTimeMillis()));
			tokenVO.setUpdatedBy(tokenVO.getUserId());
			
			// Called directly, so it joins this method's write transaction.
			tokenVO = updateToken(tokenVO);
			
			// create the TokenDetails object
			return new TokenDetails(tokenVO.getOid(), tokenVO.getCreatedOn(),
					tokenVO.getCreatorClientId(), tokenVO.getUserId());
			
		} catch(PrirotroTokenNotFoundException e) {
			throw e;
		} catch (Throwable e) {
			if (e instanceof DataAccessException) {
				throw new PrirotroSystemException(e.getMessage(), e);
			}
			if (logger.isDebugEnabled()) {
				logger.error(e.getMessage(), e);
			}
			throw new PrirotroTokenNotFoundException("INVALID TOKEN");
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.token.TokenDao#loadTokenByClientIdAndUserId(java.lang.String, java.lang.String)
	 */
	@Override 
	@Transactional(propagation=Propagation.REQUIRED, readOnly = false)
	public TokenDetails loadTokenByClientIdAndUserId(String clientId, String userId) throws PrirotroSystemException
	{
		// Works as get-or-create: it returns the existing token for the client and user, or else
		// creates one, and in both cases adds the encrypted oid.
		TokenDetails tokenDetails = null;
		Session session = null;
		Query hqlQuery = null;
		List tokens = null;
		
		try
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("clientId ::: " + clientId);
				logger.debug("userId ::: " + userId);
			}
			
			// get session from session factory
			session = getHibernateTemplate().getSessionFactory().openSession();
			hqlQuery = session.getNamedQuery("getTokenByClientAndUserId");
			hqlQuery.setString("clientId", clientId);
			hqlQuery.setString("userId", userId);
			hqlQuery.setMaxResults(1);
			tokens = hqlQuery.list();
			
			if (logger.isDebugEnabled())
			{
				logger.debug("Existing Token size ::: " + tokens.size());
			}
			
			if (CollectionUtils.isNotEmpty(tokens))
			{
				Token token = (Token) tokens.get(0);
				// The oid is passed through TokenEncoder.encrypt, and both the plain and the
				// encrypted forms go into TokenDetails.
				String encryptedToken = TokenEncoder.encrypt(token.getOid());
				
				tokenDetails = new TokenDetails(token.getOid(), token.getCreatedOn(), token.getCreatorClientId(),
						   token.getUserId(), encryptedToken);
			} 
			else
			{
				// Only the creator client id and user id are set here; createToken stamps
				// createdOn, and the oid is read after it returns.
				Token tokenVO = new Token();
				tokenVO.setCreatorClientId(clientId);
				tokenVO.setUserId(userId);
				// create a new token
				tokenVO = createToken(tokenVO);
				
				String encryptedToken = TokenEncoder.encrypt(tokenVO.getOid());
				// create the TokenDetails object
				tokenDetails = new TokenDetails(tokenVO.getOid(), tokenVO.getCreatedOn(),
						tokenVO.getCreatorClientId(), tokenVO.getUserId(), encryptedToken);
			}
			
		}  
		catch (Throwable e) {
			// Every failure, including a failed encryption or insert, becomes
			// PrirotroSystemException.
			throw new PrirotroSystemException(e.getMessage(), e);
		} finally {
			if (null != session) {
				session.close();
			}
			
			hqlQuery = null;
			tokens = null;
		}
		
		return tokenDetails;
	}
	
	/* (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.token.TokenDao#deleteToken(java.lang.String, java.lang.String)
	 */
	@Override
	@Transactional(propagation=Propagation.REQUIRED, readOnly=false)
	public void deleteToken(String userId, String token) throws PrirotroBusinessException
	{
		// Both the oid and the user id must match, so a token is only deleted for the user it
		// belongs to; no match raises PrirotroBusinessException.
		String[] paramNames = {"oid", "userId"};
		Object[] values = {token, userId};
		
		if (logger.isDebugEnabled())
		{
			logger.debug("token ::: " + token);
			logger.debug("userId ::: " + userId);
		}
		
		List<Token> tokens = findByNamedQuery("getTokenByOidAndUserId", paramNames, values);
		
		if (CollectionUtils.isNotEmpty(tokens))
		{
			// delete the token object 
			getHibernateTemplate().delete(tokens.get(0));
		}
		else
		{
			throw new PrirotroBusinessException("INVALID TOKEN");
		}
	}
	
	/* (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.token.TokenDao#deleteTokens(java.util.List)
	 */
	@Override
	@Transactional(propagation=Propagation.REQUIRED, readOnly=false)
	public void deleteTokens(List tokens)
	{
		if (logger.isDebugEnabled())
		{
			logger.debug("Tokens to delete :: " + tokens.size());
		}
		
		// set flush mode
		getHibernateTemplate().getSessionFactory().getCurrentSession().setFlushMode(FlushMode.AUTO);
		// delete tokens
		getHibernateTemplate().deleteAll(tokens);
		
		// flush sends the deletes to the database now, and clear then detaches every object from
		// the session so the deleted tokens are no longer held there.
		getHibernateTemplate().flush();
		getHibernateTemplate().clear();
		
	}
	
	/* (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.token.TokenDao#getTokensByClientIdAndExpDate(java.sql.Timestamp, java.lang.String)
	 */
	@Override
	@Transactional(propagation=Propagation.REQUIRED, readOnly=false)
	public List<Token> getTokensByClientIdAndExpDate(Timestamp expDate, String clientIds)
	{
		String[] paramNames = {"expDate", "clientId"};
		// Values are matched to paramNames by position: expDate first, then clientId.
		Object[] values = new Object[2];
		// set the expiry date
		values[0] = expDate;
		
		// set the client list
		if (clientIds != null && clientIds.length() > 0)
		{
			// An input of "C1,C2" is bound as the array ["C1", "C2"] for the clientId parameter; a
			// null or empty input binds a String instead of an array.
			values[1] = clientIds.split(",");
		}
		else
		{
			values[1] = "";
		}
		
		if (logger.isDebugEnabled())
		{
			logger.debug("ExpDate to delete :: " + expDate);
			logger.debug("clientIds :: " + clientIds);
		}
		
		// fetch list of tokens for the given expiry date and clients
		List<Token> tokens = findByNamedQuery("getTokensByClientIdsAndDateRange", paramNames, values);
		
		if (logger.isDebugEnabled())
		{
			logger.debug("Existing Tokens :: " + tokens.size());
		}
		
		return tokens;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.token.TokenDao#updateTokens(java.lang.String[], java.sql.Timestamp, java.lang.String[])
	 */
	@Override
	@Transactional(propagation=Propagation.REQUIRED, readOnly=false)
	public void updateTokens(String[] clientIds, Timestamp expDate, String[] tokens)
	{
		String[] paramNames = {"expDate", "clientId", "tokens"};
		Object[] values = new Object[3];
		List<Token> resultTokens;
		
		// set the expiry date
		values[0] = expDate;
		// Each array is bound whole to its named parameter, in the same order as paramNames.
		values[1] = clientIds;
		values[2] = tokens;
		
		if (logger.isDebugEnabled())
		{
			logger.debug("ExpDate to update :: " + expDate);
		}
		
		// fetch list of tokens
		resultTokens = findByNamedQuery("getAllTokensByClientIdAndTokens", paramNames, values);
		
		if (logger.isDebugEnabled())
		{
			logger.debug("resultTokens to update :: " + resultTokens.size());
		}
		
		if (CollectionUtils.isNotEmpty(resultTokens))
		{
			Token token;
			for (int i = 0; i < resultTokens.size(); i++)
			{
				token = resultTokens.get(i);
				// Each matching token is renewed by resetting createdOn to the current time and is
				// then written through updateToken, which also stamps updatedOn.
				token.setCreatedOn(new Timestamp(System.currentTimeMillis()));
				updateToken(token);
			}
		}
	}
	
}
