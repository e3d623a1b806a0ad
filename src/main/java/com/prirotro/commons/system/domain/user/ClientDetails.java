/*
 * Holds, without any JPA mapping, a client's id, API key, authorised service map, IP list, type,
 * and contract and key-expiry timestamps. All of these are supplied through one constructor and
 * then exposed through getters and setters.
 */
package com.prirotro.commons.system.domain.user;

import com.prirotro.commons.system.security.error.PrirotroModelObject;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

public class ClientDetails implements PrirotroModelObject {

	private static final long serialVersionUID = 1L;

	private String clientId;

	private String clientAPIKey;

	/**
	 * Same nested type that Client.getAuthServices returns: a service name mapped to a map of
	 * operation names.
	 */
	private Map<String, Map<String, String>> authorisedServices;

	private List<String> IPAddresses;

	private String clientType;

	private Timestamp contractStartedOn;

	private Timestamp contractEndsOn;

	private Timestamp apiKeyExpirationDate;

	/**
	 * clientAPIKey is the last argument, after the three timestamps, so positional callers must
	 * not put it next to clientId. Arguments are stored as given, without checks. The map and list
	 * stay the caller's own objects, so later changes to them show through this holder.
	 */
	public ClientDetails(String clientId, Map<String, Map<String, String>> authorisedServices, List<String> IPAddresses,
			String clientType, Timestamp contractStartedOn, Timestamp contractEndsOn, Timestamp apiKeyExpirationDate,
			String clientAPIKey) throws IllegalArgumentException {

		this.clientId = clientId;
		this.authorisedServices = authorisedServices;
		this.IPAddresses = IPAddresses;
		this.clientType = clientType;
		this.clientAPIKey = clientAPIKey;
		this.contractStartedOn = contractStartedOn;
		this.contractEndsOn = contractEndsOn;
		this.apiKeyExpirationDate = apiKeyExpirationDate;

	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientAPIKey() {
		return clientAPIKey;
	}

	public void setClientAPIKey(String clientAPIKey) {
		this.clientAPIKey = clientAPIKey;
	}

	public Map<String, Map<String, String>> getAuthorisedServices() {
		return authorisedServices;
	}

	public void setAuthorisedServices(Map<String, Map<String, String>> authorisedServices) {
		this.authorisedServices = authorisedServices;
	}

	public List<String> getIPAddresses() {
		return IPAddresses;
	}

	/**
	 * The parameter name differs in case from the field IPAddresses, which is why the assignment
	 * needs no this. prefix.
	 */
	public void setIPAddresses(List<String> iPAddresses) {
		IPAddresses = iPAddresses;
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

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String getClassName() {
		return null;
	}

}
