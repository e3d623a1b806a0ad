/*
 * Declares one boolean check that takes a column name, a column value, a client id and a class
 * name.
 */
package com.prirotro.commons.system.dao.validation;

public interface ValidationDao {

	public boolean checkUnique(String columnName,String columnValue,String clientId, String className);

}
