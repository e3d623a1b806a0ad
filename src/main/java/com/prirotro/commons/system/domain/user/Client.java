/*
 * Maps a row of the client table through JPA and turns its two comma-separated permission columns
 * into lookup structures. The persisted strings authorizedServices and authIpAddresses are the
 * source of truth. The transient authServices is rebuilt from its string on every get. The
 * transient authorizedIPAddresses is rebuilt whenever authIpAddresses is non-null. So values
 * stored through the matching setters do not survive the next get. The three named queries find a
 * client by clientId or by apiKey, or fetch only the apiKey for a clientId.
 */
package com.prirotro.commons.system.domain.user;

import com.prirotro.commons.system.domain.common.PrirotroVO;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * The oid key comes from the custom IdGenerator strategy, which receives the table, column,
 * install_id and max_lo parameters listed on it. authorizedServices and authIpAddresses both
 * default to "*". For a new Client, getAuthServices turns that "*" into the single entry {"*":
 * {"*": "*"}}.
 */
@Entity
@Table(name = "client")
@NamedQueries({
		// Each query binds one named parameter, :clientId or :apiKey, which matches the entity
		// field names; the String constants below hold the query names.
		@NamedQuery(name = Client.GET_CLIENT_BY_ID, query = "select client from Client client where client.clientId= :clientId"),
		@NamedQuery(name = Client.GET_CLIENT_BY_APIKEY, query = "select client from Client client where client.apiKey= :apiKey"),
		@NamedQuery(name = Client.GET_APIKEY_BY_CLIENT_ID, query = "select client.apiKey from Client client where client.clientId= :clientId") })
public class Client implements PrirotroVO {

	/**
	 * CLASS ID
	 */
	private static final long serialVersionUID = 7824423110105409377L;
	/**
	 * NAMED QUERY - CLIENT BY CLIENT ID
	 */
	public static final String GET_CLIENT_BY_ID = "getClientByClientId";
	/**
	 * NAMED QUERY - CLIENT BY APIKEY
	 */
	public static final String GET_CLIENT_BY_APIKEY = "getClientByAPIKey";
	/**
	 * NAMED QUERY - API KEY BY CLIENT ID
	 */
	public static final String GET_APIKEY_BY_CLIENT_ID = "getAPIKeyByClientId";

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
	 * CLIENT IDENTIFIER - CLIENT ID
	 */
	@Column(name = "client_id")
	@NotBlank(message = "CLIENTID IS REQUIRED")
	@Length(max = 20, message = "CLIENTID INVALID LENGTH")
	private String clientId;

	/**
	 * CLIENT IDENTIFIER - APIKEY
	 */
	@Column(name = "api_key")
	@Length(max = 20, message = "CLIENT APIKEY INVALID LENGTH")
	private String apiKey;

	/**
	 * CLIENT ATTRIBUTE AUTHAUTHORIZED SERVICES
	 */
	@Column(name = "authorized_services")
	@Length(max = 1024, message = "AUTHORIZED SERVICES INVALID LENGTH")
	private String authorizedServices = "*";

	/**
	 * CLIENT ATTRIBUTE AUTHAUTHORIZED IP ADDRESSES
	 */
	@Column(name = "auth_ip_addresses")
	@Length(max = 255, message = "AUTH IPADDRESSES INVALID LENGTH")
	private String authIpAddresses = "*";

	/**
	 * CLIENT ATTRIBUTE CLIENT TYPE
	 */
	@Column(name = "client_type")
	@NotBlank(message = "CLIENTTYPE IS REQUIRED")
	@Length(max = 20, message = "CLIENT TYPE INVALID LENGTH ")
	private String clientType;

	/**
	 * CLIENT ATTRIBUTE CONTRACT STARTED ON
	 */
	@Column(name = "contract_started_on")
	private Timestamp contractStartedOn;

	/**
	 * CLIENT ATTRIBUTE CONTRACT ENDS ON
	 */
	@Column(name = "contract_ends_on")
	private Timestamp contractEndsOn;

	/**
	 * CLIENT ATTRIBUTE API KEY EXPIRATION DATE
	 */
	@Column(name = "api_key_expiration_date")
	private Timestamp apiKeyExpirationDate;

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
	 * COMMON ATTRIBUTE CREATED BY
	 */
	@Column(name = "created_by")
	private String createdBy;

	/**
	 * COMMON ATTRIBUTE UPDATED BY
	 */
	@Column(name = "updated_by")
	private String updatedBy;

	// Not persisted; filled from authIpAddresses by getAuthorizedIPAddresses.
	@Transient
	private List<String> authorizedIPAddresses;

	// Not persisted; rebuilt on every getAuthServices call, keyed by service name, with each
	// operation name mapped to itself.
	@Transient
	private Map<String, Map<String, String>> authServices;

	/**
	 * GETTTER SETTER ZONE
	 */

	public List<String> getAuthorizedIPAddresses() {

		String[] ipAddressAry;
		if (authIpAddresses != null) {
			ipAddressAry = authIpAddresses.split(",");
			// Arrays.asList returns a fixed-size list backed by the array, so calling add or
			// remove on the returned list throws UnsupportedOperationException.
			authorizedIPAddresses = Arrays.asList(ipAddressAry);
		}

		// When authIpAddresses is null, the last stored list comes back unchanged, whether it was
		// set through setAuthorizedIPAddresses or is still null.
		return authorizedIPAddresses;
	}

	public Map<String, Map<String, String>> getAuthServices() {

		String[] serviceAry;

		// A fresh map on each call discards earlier results and any setAuthServices value; a null
		// authorizedServices gives an empty map.
		authServices = new HashMap<>();
		if (authorizedServices != null) {
			serviceAry = authorizedServices.split(",");
			// Only a lone "*" takes this branch, and so does "*," because split drops trailing
			// empty strings. A "*" mixed with other entries has no slashes, so the loop skips it.
			if (serviceAry.length == 1 && serviceAry[0].equalsIgnoreCase("*")) {
				Map<String, String> operations = new HashMap<>();
				operations.put(serviceAry[0], serviceAry[0]);
				authServices.put(serviceAry[0], operations);

			} else {

				// entries of the form "<prefix>/<service>/<operation>"
				for (int i = 0; i < serviceAry.length; i++) {
					// Only entries with exactly three parts are used. "user/get" is ignored, and
					// so is "/api/user/get", whose leading slash adds an empty first part.
					// Example: "api/user/get,api/user/list,api/order/create" gives {"user":
					// {"get": "get", "list": "list"}, "order": {"create": "create"}}.
					String[] allowableServiceAry = serviceAry[i].split("\\/");
					if (allowableServiceAry.length == 3) {
						// The middle part is the service key and the first part is dropped, so
						// entries that differ only in prefix merge under one service.
						String serviceName = allowableServiceAry[allowableServiceAry.length - 2];
						// The size checks only choose between adding to an existing operations map
						// and creating one; a repeated operation just overwrites its own entry.
						if (authServices.size() > 0) {
							Map<String, String> operations = authServices.get(serviceName);

							if (operations != null && operations.size() > 0) {
								operations.put(allowableServiceAry[allowableServiceAry.length - 1],
										allowableServiceAry[allowableServiceAry.length - 1]);
								authServices.put(serviceName, operations);

							} else {

								Map<String, String> operationNames = new HashMap<>();
								operationNames.put(allowableServiceAry[allowableServiceAry.length - 1],
										allowableServiceAry[allowableServiceAry.length - 1]);
								authServices.put(serviceName, operationNames);
							}
						} else {

							Map<String, String> operationNames = new HashMap<>();
							operationNames.put(allowableServiceAry[allowableServiceAry.length - 1],
									allowableServiceAry[allowableServiceAry.length - 1]);
							authServices.put(serviceName, operationNames);

						}
					}
				}
			}
		}

		return authServices;
	}

	// The map stored here lasts only until the next getAuthServices call, which rebuilds it from
	// authorizedServices.
	public void setAuthServices(Map<String, Map<String, String>> authServices) {
		this.authServices = authServices;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getAuthorizedServices() {
		return authorizedServices;
	}

	// getAuthServices reads this as comma-separated prefix/service/operation entries or a lone
	// "*"; @Length caps it at 1024 characters.
	public void setAuthorizedServices(String authorizedServices) {
		this.authorizedServices = authorizedServices;
	}

	public String getAuthIpAddresses() {
		return authIpAddresses;
	}

	// getAuthorizedIPAddresses reads this as a comma-separated list; @Length caps it at 255
	// characters.
	public void setAuthIpAddresses(String authIpAddresses) {
		this.authIpAddresses = authIpAddresses;
	}

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public Timestamp getContractStartedOn() {
		return contractStartedOn;
	}

	public void setContractStartedOn(Timestamp contractStartedOn) {
		this.contractStartedOn = contractStartedOn;
	}

	public Timestamp getContractEndsOn() {
		return contractEndsOn;
	}

	public void setContractEndsOn(Timestamp contractEndsOn) {
		this.contractEndsOn = contractEndsOn;
	}

	public Timestamp getApiKeyExpirationDate() {
		return apiKeyExpirationDate;
	}

	public void setApiKeyExpirationDate(Timestamp apiKeyExpirationDate) {
		this.apiKeyExpirationDate = apiKeyExpirationDate;
	}

	public Timestamp getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Timestamp createdOn) {
		this.createdOn = createdOn;
	}

	public Timestamp getUpdatedOn() {
		return updatedOn;
	}

	public void setUpdatedOn(Timestamp updatedOn) {
		this.updatedOn = updatedOn;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	// Overwritten by getAuthorizedIPAddresses whenever authIpAddresses is non-null.
	public void setAuthorizedIPAddresses(List<String> authorizedIPAddresses) {
		this.authorizedIPAddresses = authorizedIPAddresses;
	}

}
