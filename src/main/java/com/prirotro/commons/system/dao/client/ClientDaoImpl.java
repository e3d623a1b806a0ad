/*
 * Reads and writes Client records through the inherited Hibernate support, and turns them into
 * ClientDetails for lookups by client id or API key. The class default is a read-only transaction;
 * createClient and updateClient switch to a write transaction and stamp createdOn or updatedOn
 * before persisting. The two load methods follow one pattern: run a named query, take the first
 * row, raise a not-found exception when there is none, and turn data-access failures into
 * PrirotroSystemException. getAuthorizedServices and getAuthIPAddresses both go through getClient
 * by oid and return null when no client is found.
 */
package com.prirotro.commons.system.dao.client;

import com.prirotro.commons.system.dao.common.PrirotroDaoSupport;
import com.prirotro.commons.system.domain.user.Client;
import com.prirotro.commons.system.domain.user.ClientDetails;
import com.prirotro.commons.system.security.exception.PrirotroClientAPIKeyNotFoundException;
import com.prirotro.commons.system.security.exception.PrirotroClientIdNotFoundException;
import com.prirotro.commons.system.security.exception.PrirotroSystemException;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Class ClientDaoImpl.
 * 
 */
@Transactional(readOnly=true)
public class ClientDaoImpl extends PrirotroDaoSupport implements ClientDao 
{
	
	/** The logger. */
	private static Logger logger = Logger.getLogger(ClientDaoImpl.class);
	
	/* (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.client.ClientDao#createClient(com.prirotro.commons.system.domain.user.Client)
	 */
	@Override
	@Transactional(propagation=Propagation.REQUIRED, readOnly=false)
	public Client createClient(Client clientVO)
	{
		// The timestamp is set before saving so it is written with the record; the oid logged
		// below is read only after the save.
		clientVO.setCreatedOn(new Timestamp(System.currentTimeMillis()));
		
		// save clientVO
		saveOrUpdate(clientVO);
		
		if (logger.isDebugEnabled())
		{
			logger.debug("Created clientOid :::"+clientVO.getOid());
		}
		
		return clientVO;
	}
	
	/* (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.client.ClientDao#getAuthorizedServices(java.lang.String)
	 */
	@Override
	public List<String> getAuthorizedServices(String clientOid)
	{
		// Stays null when no client matches the oid, so callers get null rather than an empty
		// list.
		List<String> authorisedServices = null;
		
		Client client = this.getClient(clientOid);
		if(client != null){
			// The stored value is a comma-separated string: "A,B" gives ["A", "B"], and "A, B"
			// keeps the leading space on " B", since nothing is trimmed. Arrays.asList returns a
			// fixed-size list, so entries cannot be added or removed.
			authorisedServices = Arrays.asList(client.getAuthorizedServices().split(","));
		}
		
		return authorisedServices;
	}
	
	/* (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.client.ClientDao#getClient(java.lang.String)
	 */
	@Override
	public Client getClient(String clientOid)
	{
		if (logger.isDebugEnabled())
		{
			logger.debug("getClient: clientOid:::"+clientOid);
		}
		
		// Looks up by primary key through the inherited get; the callers in this class treat a
		// null result as no client.
		return (Client) get(Client.class, clientOid);
	}
	
	/* (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.client.ClientDao#updateClient(com.prirotro.commons.system.domain.user.Client)
	 */
	@Override
	@Transactional(propagation=Propagation.REQUIRED, readOnly=false)
	public Client updateClient(Client clientVO){
		clientVO.setUpdatedOn(new Timestamp(System.currentTimeMillis()));
		getHibernateTemplate().update(clientVO);
		if (logger.isDebugEnabled())
		{
			logger.debug("Updated clientOid :::"+clientVO.getOid());
		}
		
		return clientVO;
	}
	
	/**
	 * Load client by client id.
	 *
	 * @param clientId the client id
	 * @return ClientDetails
	 * @throws PrirotroClientIdNotFoundException the prirotro client id not found exception
	 * @throws PrirotroSystemException the prirotro system exception
	 */
	@Override
	public ClientDetails loadClientByClientId(String clientId)
			throws PrirotroClientIdNotFoundException, PrirotroSystemException 
	{

		try
		{
			List<Client> clientList = findByNamedQuery("getClientByClientId","clientId",clientId);
			// A null or empty result means the id is unknown, and it is reported as
			// PrirotroClientIdNotFoundException.
			if(clientList == null || clientList.size() <=0) 
			{
				if (logger.isDebugEnabled())
				{
					logger.error("Invalid Client");
				}
				//Report prirotro client id invalid error
				throw new PrirotroClientIdNotFoundException("INVALID CLIENTID");
			}
			
			// Several rows may match; only the first is used.
			Client clientVO = clientList.get(0);
			
			// Callers receive a ClientDetails holding the services, IP addresses, type, contract
			// window, API key and key expiry, not the entity itself.
			return new ClientDetails(clientVO.getClientId(), clientVO.getAuthServices(),clientVO.getAuthorizedIPAddresses(), clientVO.getClientType(), clientVO.getContractStartedOn(),clientVO.getContractEndsOn(), clientVO.getApiKeyExpirationDate(), clientVO.getApiKey());

		}
		catch(PrirotroClientIdNotFoundException e)
		{
			// Rethrown unchanged so the Throwable handler below does not catch and rebuild it.
			throw e;
		}
		catch (Throwable e) 
		{
			// Database failures become PrirotroSystemException; any other error, such as a failure
			// while building ClientDetails, is reported as an invalid client id.
			if(e instanceof DataAccessException){
				throw new PrirotroSystemException(e.getMessage(),e);
			}
			if (logger.isDebugEnabled())
			{
				logger.error(e.getMessage(),e);
			}
			throw new PrirotroClientIdNotFoundException("INVALID CLIENTID");
		}
	}
	
	
	 /**
 	 * Load client by api key.
 	 *
 	 * @param clientAPIKey the client api key
 	 * @return the client details
 	 * @throws PrirotroClientAPIKeyNotFoundException the prirotro client api key not found exception
 	 * @throws PrirotroSystemException the prirotro system exception
 	 */
	@Override
 	public ClientDetails loadClientByAPIKey(String clientAPIKey) throws PrirotroClientAPIKeyNotFoundException, PrirotroSystemException 
	{

		try
		{
			// Same flow as loadClientByClientId, but it matches on the apiKey parameter and
			// reports misses as PrirotroClientAPIKeyNotFoundException.
			List<Client> clientList = findByNamedQuery("getClientByAPIKey","apiKey",clientAPIKey);
			if(clientList == null || clientList.size() <=0) 
			{
				if (logger.isDebugEnabled())
				{
					logger.error("Invalid ClientAPIKey");
				}
				//Report prirotro error
				throw new PrirotroClientAPIKeyNotFoundException("INVALID APIKEY");
			}
			
			Client clientVO = clientList.get(0);
			
			return new ClientDetails(clientVO.getClientId(), clientVO.getAuthServices(),clientVO.getAuthorizedIPAddresses(), clientVO.getClientType(), clientVO.getContractStartedOn(),clientVO.getContractEndsOn(), clientVO.getApiKeyExpirationDate(), clientVO.getApiKey());

		} 
		catch(PrirotroClientAPIKeyNotFoundException e)
		{
			throw e;
		}
		catch (Throwable e) 
		{
			if(e instanceof DataAccessException){
				throw new PrirotroSystemException(e.getMessage(),e);
			}
			if (logger.isDebugEnabled())
			{
				logger.error(e.getMessage(),e);
			}
			throw new PrirotroClientAPIKeyNotFoundException("INVALID APIKEY");
		}
	}
	
	@Override
 	public void close(DataSource dataSource) throws Exception
	{
		try
		{
			// Borrowing and closing a connection shows whether the data source can still hand one
			// out; the data source itself is closed only if it implements AutoCloseable.
			Connection con = dataSource.getConnection();
	        con.close();
	        if(dataSource instanceof AutoCloseable){
	        	((AutoCloseable) dataSource).close();
	        }
	        if(con.isClosed()){
	        	System.out.println("Connection closed.");
	        }
		}
		catch(Exception e){
			// Any failure, including not getting a connection, is reported as SERVICE NOT
			// AVAILABLE.
			throw new PrirotroSystemException("SERVICE NOT AVAILABLE", e);
		}
	}

	/**
	 * Gets the authorized IP addresses.
	 * @param clientOid the client oid
	 * @return List< String>
	 */
	@Override
	public List<String> getAuthIPAddresses(String clientOid)
	{
		List<String> authIPAddresses = null;
		
		Client client = this.getClient(clientOid);
		if(client != null){
			// Returns the client's own list, or null when the oid matches no client.
			authIPAddresses = client.getAuthorizedIPAddresses();
		}
		
		return authIPAddresses;
	}

	/**
	 * Gets the client by client id.
	 *
	 * @param clientId the client id
	 * @return Client
	 */
	@Override
	public Client getClientByClientId(String clientId)
	{
		// Unlike loadClientByClientId, a missing client yields null instead of an exception, and
		// the Client entity itself is returned.
		List<Client> clientList = findByNamedQuery("getClientByClientId","clientId",clientId);
		if(clientList!=null && clientList.size() >0) 
		{
			return clientList.get(0);
		}
		
		return null;
	}
	
	
}
