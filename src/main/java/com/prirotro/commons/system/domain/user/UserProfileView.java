/*
 * A plain Spring Security UserDetails with a getter and a setter for each of its properties, so
 * that bean property copies work in both directions.
 */
package com.prirotro.commons.system.domain.user;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * Every boolean flag starts false, so a new view counts as expired, locked, credential-expired and
 * disabled until each setter is called with true.
 */
public class UserProfileView implements UserDetails {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as given and returned as the same collection, or null until it is set.
	 */
	private Collection<? extends GrantedAuthority> authorities;

	/**
	 * Held exactly as set; no encoding or hashing happens here.
	 */
	private String password;

	private String username;

	private boolean accountNonExpired;

	private boolean accountNonLocked;

	private boolean credentialsNonExpired;

	private boolean enabled;

	@Override
	public Collection<? extends GrantedAuthority> getAuthorities() {
		return authorities;
	}

	public void setAuthorities(Collection<? extends GrantedAuthority> authorities) {
		this.authorities = authorities;
	}

	@Override
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Spring Security's default user checks reject the user when this, isAccountNonLocked or
	 * isEnabled is false.
	 */
	@Override
	public boolean isAccountNonExpired() {
		return accountNonExpired;
	}

	public void setAccountNonExpired(boolean accountNonExpired) {
		this.accountNonExpired = accountNonExpired;
	}

	@Override
	public boolean isAccountNonLocked() {
		return accountNonLocked;
	}

	public void setAccountNonLocked(boolean accountNonLocked) {
		this.accountNonLocked = accountNonLocked;
	}

	@Override
	public boolean isCredentialsNonExpired() {
		return credentialsNonExpired;
	}

	public void setCredentialsNonExpired(boolean credentialsNonExpired) {
		this.credentialsNonExpired = credentialsNonExpired;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
