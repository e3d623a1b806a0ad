/*
 * Contract for exceptions that expose a short message and a string key-value map of runtime data
 * added by key.
 */
package com.prirotro.commons.system.security.exception;

import java.util.Map;

public interface PrirotroException {
	
	   public String getShortMessage();	
	   public void  addRuntimeDataToExceptionMap(String key, String value);
	   public Map<String, String> getExceptionMap();

}
