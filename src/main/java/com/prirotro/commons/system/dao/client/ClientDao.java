package com.prirotro.commons.system.dao.client;

import com.prirotro.commons.system.domain.user.Client;
import com.prirotro.commons.system.domain.user.ClientDetails;
import com.prirotro.commons.system.security.exception.PrirotroClientAPIKeyNotFoundException;
import com.prirotro.commons.system.security.exception.PrirotroClientIdNotFoundException;
import com.prirotro.commons.system.security.exception.PrirotroSystemException;

import java.util.List;

import javax.sql.DataSource;

/**
 * The Interface ClientDao.
 * 
 */
public interface ClientDao {

	/**
	 * Gets the client.
	 *
	 * @param clientOid the client oid
	 * @return Client
	 */
	Client getClient(String clientOid);
	
	/**
	 * Creates the client.
	 *
	 * @param requestVO the request vo
	 * @return Client
	 */
	Client createClient(Client requestVO);
	
	/**
	 * Update client.
	 *
	 * @param requestVO the request vo
	 * @return Client
	 */
	Client updateClient(Client requestVO);
	
	/**
	 * Gets the authorized services.
	 *
	 * @param clientOid the client oid
	 * @return List< String>
	 */
	List<String> getAuthorizedServices(String clientOid);

	/**
	 * Gets the auth IP addresses.
	 *
	 * @param clientOid the client oid
	 * @return List< String>
	 */
	List<String> getAuthIPAddresses(String clientOid);

	/**
	 * Close.
	 *
	 * @param dataSource the data source
	 * @throws Exception the exception
	 */
	void close(DataSource dataSource) throws Exception;
	
	/**
	 * Gets the client by client id.
	 *
	 * @param clientId the client id
	 * @return Client
	 */
	Client getClientByClientId(String clientId);

	 /**
 	 * Load client by client id.
 	 *
 	 * @param clientId the client id
 	 * @return ClientDetails
 	 * @throws PrirotroClientIdNotFoundException the prirotro client id not found exception
 	 * @throws PrirotroSystemException the prirotro system exception
 	 */
 	ClientDetails loadClientByClientId(String clientId) throws PrirotroClientIdNotFoundException, PrirotroSystemException;
	
	
	 /**
 	 * Load client by api key.
 	 *
 	 * @param clientAPIKey the client api key
 	 * @return the client details
 	 * @throws PrirotroClientAPIKeyNotFoundException the prirotro client api key not found exception
 	 * @throws PrirotroSystemException the prirotro system exception
 	 */
 	ClientDetails loadClientByAPIKey(String clientAPIKey) throws PrirotroClientAPIKeyNotFoundException, PrirotroSystemException;
	
	
}
