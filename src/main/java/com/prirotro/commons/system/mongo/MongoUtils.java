package com.prirotro.commons.system.mongo;

import java.util.UUID;

/**
 * Functionalities that would be needed within Mongo all the time.
 * 
 */
public class MongoUtils {

	/**
	 * This will generate UUID and return back
	 * 
	 * @return
	 */
	public static String generateMongoID(){
		
		return UUID.randomUUID().toString();
		
	}
}
