/*
 * Extends the user profile with client and token details, and converts to and from a plain Spring
 * Security UserDetails by copying bean properties.
 */
package com.prirotro.commons.system.domain.user;

import org.springframework.beans.BeanUtils;
import org.springframework.security.core.userdetails.UserDetails;

public class UserDetailsEnhancer extends UserProfileView {

	private static final long serialVersionUID = 1L;

	private ClientDetails clientDetails;

	private TokenDetails tokenDetails;
	
	public ClientDetails getClientDetails() {
		return clientDetails;
	}

	public void setClientDetails(ClientDetails clientDetails) {
		this.clientDetails = clientDetails;
	}

	public TokenDetails getTokenDetails() {
		return tokenDetails;
	}

	public void setTokenDetails(TokenDetails tokenDetails) {
		this.tokenDetails = tokenDetails;
	}
	
	public UserDetails getUserDetails() {
		UserDetails userDetails = new UserProfileView();
		// Shallow copy into a new UserProfileView, so properties declared only in this subclass
		// are left out and nested objects are shared.
		BeanUtils.copyProperties(this, userDetails);
		return userDetails;
	}
	
	public void setUserDetails(UserDetails userDetails) {
		// Copies every property the source can read and this object can write, overwriting current
		// values; clientDetails and tokenDetails change only if the source has matching
		// properties.
		BeanUtils.copyProperties(userDetails, this);
	}

}
