package com.prirotro.commons.system.dao.common;

import java.io.Serializable;
import java.util.List;

import org.springframework.orm.hibernate4.support.HibernateDaoSupport;

/**
 * The Class PrirotroDaoSupport.
 * 
 * Common base of the Hibernate DAOs: saves, reads and runs named queries through the
 * HibernateTemplate of the session factory it is given.
 */
public abstract class PrirotroDaoSupport extends HibernateDaoSupport {

	/**
	 * Saves or updates the given entity.
	 *
	 * @param entity the entity
	 */
	public void saveOrUpdate(Object entity)
	{
		getHibernateTemplate().saveOrUpdate(entity);
	}

	/**
	 * Gets the entity of the given class and id.
	 *
	 * @param entityClass the entity class
	 * @param id the id
	 * @return Object, null when there is none
	 */
	public Object get(Class<?> entityClass, Serializable id)
	{
		return getHibernateTemplate().get(entityClass, id);
	}

	/**
	 * Runs a named query with one named parameter.
	 *
	 * @param queryName the query name
	 * @param paramName the param name
	 * @param value the value
	 * @return List
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> findByNamedQuery(String queryName, String paramName, Object value)
	{
		return (List<T>) getHibernateTemplate().findByNamedQueryAndNamedParam(queryName, paramName, value);
	}

	/**
	 * Runs a named query with named parameters; an array value binds as a list.
	 *
	 * @param queryName the query name
	 * @param paramNames the param names
	 * @param values the values
	 * @return List
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> findByNamedQuery(String queryName, String[] paramNames, Object[] values)
	{
		return (List<T>) getHibernateTemplate().findByNamedQueryAndNamedParam(queryName, paramNames, values);
	}
}
