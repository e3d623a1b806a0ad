package com.prirotro.commons.system.dao.token;

import com.prirotro.commons.system.domain.user.Token;
import com.prirotro.commons.system.domain.user.TokenDetails;
import com.prirotro.commons.system.security.exception.PrirotroBusinessException;
import com.prirotro.commons.system.security.exception.PrirotroSystemException;
import com.prirotro.commons.system.security.exception.PrirotroTokenNotFoundException;

import java.sql.Timestamp;
import java.util.List;

/**
 * The Interface TokenDao.
 * 
 */
public interface TokenDao {

	/**
	 * Gets the token.
	 * 
	 * @param tokenOid the token oid
	 * @return Token
	 */
	Token getToken(String tokenOid);
	
	/**
	 * Creates the token.
	 * 
	 * @param requestVO the request vo
	 * @return Token
	 */
	Token createToken(Token requestVO);
	
	/**
	 * Update token.
	 * 
	 * @param requestVO the request vo
	 * @return Token
	 */
	Token updateToken(Token requestVO);
	
	/**
	 * Gets the token.
	 * 
	 * @param clientId the client id
	 * @param userId the user id
	 * @return Token
	 */
	Token getToken(String clientId, String userId);
	
	/**
	 * Delete token.
	 * 
	 * @param userId the user id
	 * @param token the token
	 * @throws PrirotroBusinessException the prirotro business exception
	 */
	void deleteToken(String userId, String token) throws PrirotroBusinessException;
	
	/**
	 * Delete tokens.
	 * 
	 * @param tokens the tokens
	 */
	void deleteTokens(List<Token> tokens);
	
	/**
	 * Gets the tokens by client id and exp date.
	 * 
	 * @param expDate the exp date
	 * @param clientIds the client ids
	 * @return List< Token>
	 */
	List<Token> getTokensByClientIdAndExpDate(Timestamp expDate, String clientIds);

	/**
	 * Update tokens.
	 * 
	 * @param clientIds the client ids
	 * @param expDate the exp date
	 * @param tokens the tokens
	 */
	void updateTokens(String[] clientIds, Timestamp expDate, String[] tokens);
	
	/**
	 * Load token by token oid.
	 * 
	 * @param token the token
	 * @return TokenDetails
	 * @throws PrirotroTokenNotFoundException the prirotro token not found exception
	 * @throws PrirotroSystemException the prirotro system exception
	 */
	TokenDetails loadTokenByTokenOid(String token) throws PrirotroTokenNotFoundException, PrirotroSystemException;
	
	/**
	 * Refresh token.
	 * 
	 * @param token the token
	 * @return TokenDetails
	 * @throws PrirotroTokenNotFoundException the prirotro token not found exception
	 * @throws PrirotroSystemException the prirotro system exception
	 */
	TokenDetails refreshToken(String token) throws PrirotroTokenNotFoundException, PrirotroSystemException;
	
	/**
	 * Load token by client id and user id.
	 * 
	 * @param clientId the client id
	 * @param userId the user id
	 * @return TokenDetails
	 * @throws PrirotroTokenNotFoundException the prirotro token not found exception
	 * @throws PrirotroSystemException the prirotro system exception
	 */
	TokenDetails loadTokenByClientIdAndUserId(String clientId,String userId) throws PrirotroTokenNotFoundException, PrirotroSystemException;
	
}
