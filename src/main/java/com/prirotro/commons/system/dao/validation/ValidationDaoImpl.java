/*
 * Checks that no row of an entity already holds a value, among all rows or among those of one
 * client; the value and the client id go in as query parameters.
 */
package com.prirotro.commons.system.dao.validation;

import com.prirotro.commons.system.dao.common.PrirotroDaoSupport;

import java.util.Arrays;
import java.util.List;

import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.springframework.transaction.annotation.Transactional;

@Transactional(readOnly=true)
public class ValidationDaoImpl extends PrirotroDaoSupport implements ValidationDao {

	private static final String CLIENT_ID = "clientId";

	@Override
	public boolean checkUnique(String columnName, String columnValue, String clientId, String className) {
		SessionFactoryImplementor sessionFactory = (SessionFactoryImplementor) getSessionFactory();
		String entityName = sessionFactory.getImportedClassName(className);
		String query = "select count(*) from " + entityName + " entity where entity." + columnName + " = :value";
		List<?> counts;
		if (clientId != null && Arrays.asList(sessionFactory.getClassMetadata(entityName).getPropertyNames()).contains(CLIENT_ID)) {
			counts = getHibernateTemplate().findByNamedParam(query + " and entity." + CLIENT_ID + " = :clientId",
					new String[] { "value", CLIENT_ID }, new Object[] { columnValue, clientId });
		} else {
			counts = getHibernateTemplate().findByNamedParam(query, "value", columnValue);
		}
		return ((Number) counts.get(0)).longValue() == 0;
	}

}
