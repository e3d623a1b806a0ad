/*
 * Carries a token with its creation time, client and user, and optionally an encrypted form of it.
 * It is filled through one of two constructors and has no JPA mapping.
 */
package com.prirotro.commons.system.domain.user;

import com.prirotro.commons.system.security.error.PrirotroModelObject;

import java.sql.Timestamp;

public class TokenDetails implements PrirotroModelObject{

	private static final long serialVersionUID = 1L;
	
	private String token;
	
	private Timestamp createOn;
	
	private String clientId;
	
	private String userId;

	private String encryptedToken;

	/**
	 * Leaves encryptedToken null; use the five-argument constructor or setEncryptedToken when that
	 * value is needed.
	 */
	public TokenDetails(String token, Timestamp createOn, String clientId, String userId)
			throws IllegalArgumentException {
		super();
		this.token = token;
		this.createOn = createOn;
		this.clientId = clientId;
		this.userId = userId;
	}

	/**
	 * Same as the four-argument constructor plus encryptedToken; the two token strings are stored
	 * independently, and nothing here checks that they correspond.
	 */
	public TokenDetails(String token, Timestamp createOn, String clientId, String userId, String encryptedToken)
			throws IllegalArgumentException {
		super();
		this.token = token;
		this.createOn = createOn;
		this.clientId = clientId;
		this.userId = userId;
		this.encryptedToken = encryptedToken;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public Timestamp getCreateOn() {
		return createOn;
	}

	public void setCreateOn(Timestamp createOn) {
		this.createOn = createOn;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEncryptedToken() {
		return encryptedToken;
	}

	public void setEncryptedToken(String encryptedToken) {
		this.encryptedToken = encryptedToken;
	}

	@Override
	public String getClassName() {
		return null;
	}

}
