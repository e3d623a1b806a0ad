/*
 * Maps a row of the token table through JPA: a token issued by a client (creatorClientId) to one
 * of its users, with its creation and update times. The oid is the token itself.
 */
package com.prirotro.commons.system.domain.user;

import com.prirotro.commons.system.domain.common.PrirotroVO;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * The queries select tokens by oid, by client and user, or by client ids and a cutoff date. For
 * the same expDate the two date queries split tokens in two: one takes those created before it,
 * the other those created at or after it.
 */
@Entity
@Table(name = "token")
@NamedQueries({
		// The in (:clientId) and in (:tokens) clauses expect a collection or array, which the
		// array-valued findByNamedQuery of PrirotroDaoSupport binds as a list.
		@NamedQuery(name = "getTokenByOid", query = "select token from Token token where token.oid= :oid"),
		@NamedQuery(name = "getTokenByClientAndUserId", query = "select token from Token token where token.creatorClientId= :clientId and token.userId= :userId"),
		@NamedQuery(name = "getTokenByOidAndUserId", query = "select token from Token token where token.oid= :oid and token.userId= :userId"),
		@NamedQuery(name = "getTokensByClientIdsAndDateRange", query = "select token from Token token where token.createdOn < :expDate and token.creatorClientId in (:clientId)"),
		@NamedQuery(name = "getAllTokensByClientIdAndTokens", query = "select token from Token token where token.createdOn >= :expDate and token.creatorClientId in (:clientId) and token.oid in (:tokens)") })
public class Token implements PrirotroVO {

	private static final long serialVersionUID = 1L;

	/**
	 * OBJECT IDENTIFIER OID
	 */
	@Id
	@GeneratedValue(generator = "IdGenerator")
	@GenericGenerator(name = "IdGenerator", strategy = "com.prirotro.commons.system.security.util.IdGenerator", parameters = {
			@Parameter(name = "table", value = "seed_container"),
			@Parameter(name = "column", value = "high_oid"),
			@Parameter(name = "install_id", value = "seed_id"),
			@Parameter(name = "max_lo", value = "100000") })
	@Column(name = "oid")
	private String oid;

	/**
	 * CLIENT THAT ISSUED THE TOKEN
	 */
	@Column(name = "creator_client_id")
	private String creatorClientId;

	/**
	 * USER ID
	 */
	@Column(name = "user_id")
	private String userId;

	/**
	 * COMMON ATTRIBUTE CREATED ON
	 */
	@Column(name = "created_on")
	private Timestamp createdOn;

	/**
	 * COMMON ATTRIBUTE UPDATED ON
	 */
	@Column(name = "updated_on")
	private Timestamp updatedOn;

	/**
	 * COMMON ATTRIBUTE UPDATED BY
	 */
	@Column(name = "updated_by")
	private String updatedBy;

	// Hibernate fills this in through IdGenerator when the row is first saved. The value is the
	// seed_id column of seed_container followed by a hi/lo number.
	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	// Compared by getTokenByClientAndUserId and by the in (:clientId) clauses of both date
	// queries.
	public String getCreatorClientId() {
		return creatorClientId;
	}

	public void setCreatorClientId(String creatorClientId) {
		this.creatorClientId = creatorClientId;
	}

	// Always queried together with either the oid or the creator client id.
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	// Compared with :expDate by both date queries. Under SQL rules, a null createdOn matches
	// neither comparison.
	public Timestamp getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Timestamp createdOn) {
		this.createdOn = createdOn;
	}

	// updatedOn and updatedBy appear in none of the named queries.
	public Timestamp getUpdatedOn() {
		return updatedOn;
	}

	public void setUpdatedOn(Timestamp updatedOn) {
		this.updatedOn = updatedOn;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

}
