/*
 * Maps the login table through JPA, holding one user's credentials and validity window. Each row
 * is keyed by userId and linked to a user record by userOid. Bean Validation annotations set the
 * accepted form of each field. Three named queries fetch a login by userId or by userOid, or fetch
 * only its stored password by userOid. The password and both dates are updatable = false, so they
 * are written on insert and left out of JPA update statements.
 */
package com.prirotro.commons.system.domain.user;

import com.prirotro.commons.system.domain.common.PrirotroVO;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.validation.constraints.Future;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

@Entity
@Table(name = "login")
@NamedQueries({
		// The short HQL form without a select clause returns whole Login entities; getOldPassword
		// selects only the password string.
		@NamedQuery(name = "getLoginByUserId", query = "from Login log where log.userId= :userId"),
		@NamedQuery(name = "getLoginByUserOid", query = "from Login log where log.userOid= :userOid"),
		@NamedQuery(name = "getOldPassword", query = "select log.password from Login log where log.userOid= :userOid") })
public class Login implements PrirotroVO {

	private static final long serialVersionUID = 1L;

	/**
	 * USER ID
	 */
	@Id
	@NotBlank(message = "USER ID IS REQUIRED")
	@Length(max = 100, min = 5, message = "USER ID LENGTH IS INVALID")
	@Pattern(regexp = "[a-z-A-Z-0-9]*", message = "USER ID IS INVALID FORMAT")
	@Column(name = "user_id", nullable = false, unique = true, length = 100)
	private String userId;

	/**
	 * OBJECT IDENTIFIER OID
	 */
	@NotBlank(message = "USER OID IS REQUIRED")
	@Length(max = 100, min = 5, message = "USER OID IS INVALID LENGTH")
	@Column(name = "user_oid", nullable = false, unique = true, length = 100)
	private String userOid;

	/**
	 * PASSWORD
	 */
	@NotBlank(message = "PASSWORD IS REQUIRED")
	@Length(max = 50, min = 3, message = "PASSWORD LENGTH IS INVALID")
	@Column(name = "password", nullable = false, length = 100, updatable = false)
	private String password;

	/**
	 * ACTIVE DATE
	 */
	@NotNull(message = "ACTIVATION DATE IS REQUIRED")
	@Future(message = "ACTIVATION DATE SHOULD BE FUTURE")
	@Column(name = "activation_date", nullable = false, updatable = false)
	private Timestamp activationDate;

	/**
	 * INACTIVE DATE
	 */
	@NotNull(message = "INACTIVATION DATE IS REQUIRED")
	@Future(message = "INACTIVATION DATE SHOULD BE FUTURE")
	@Column(name = "password_exp_date", nullable = false, updatable = false)
	private Timestamp inactivationDate;

	/**
	 * STATE
	 */
	@Column(name = "status", length = 5)
	private String status;

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(String userId) {
		// userId is the primary key. It must be 5 to 100 characters drawn from the bracketed
		// pattern. The * there would allow an empty value, but @NotBlank and the minimum length
		// rule that out.
		this.userId = userId;
	}

	/**
	 * @return the userOid
	 */
	public String getUserOid() {
		return userOid;
	}

	/**
	 * @param userOid
	 *            the userOid to set
	 */
	public void setUserOid(String userOid) {
		// Must be 5 to 100 characters and unique in its column; getLoginByUserOid and
		// getOldPassword look rows up by it.
		this.userOid = userOid;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		// Validation limits the value to 3 to 50 characters. Because the column is updatable =
		// false, a change made to an already stored Login is not written by an update.
		this.password = password;
	}

	/**
	 * @return the activationDate
	 */
	public Timestamp getActivationDate() {
		return activationDate;
	}

	/**
	 * @param activationDate
	 *            the activationDate to set
	 */
	public void setActivationDate(Timestamp activationDate) {
		// @Future requires a time later than the moment validation runs, and the column is not
		// updated after insert.
		this.activationDate = activationDate;
	}

	/**
	 * @return the inactivationDate
	 */
	public Timestamp getInactivationDate() {
		return inactivationDate;
	}

	/**
	 * @param inactivationDate
	 *            the inactivationDate to set
	 */
	public void setInactivationDate(Timestamp inactivationDate) {
		// Stored in the password_exp_date column; like activationDate, it must be in the future
		// when validated and is not updated after insert.
		this.inactivationDate = inactivationDate;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(String status) {
		// The column holds at most 5 characters, and no Bean Validation rule limits this value.
		this.status = status;
	}

}
