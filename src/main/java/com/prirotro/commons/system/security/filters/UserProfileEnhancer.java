/*
 * Single-method hook that receives an Authentication in order to act on the user profile.
 */
package com.prirotro.commons.system.security.filters;

import org.springframework.security.core.Authentication;

public interface UserProfileEnhancer {

	public void enhanceUserProfile(Authentication authentication);
}
