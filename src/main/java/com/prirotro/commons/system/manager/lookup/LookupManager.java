package com.prirotro.commons.system.manager.lookup;

import com.prirotro.commons.system.domain.common.PrirotroLookupVO;
import com.prirotro.commons.system.domain.common.NameValue;

import java.util.List;
import java.util.Map;

/**
 * Lookup manager
 * 
 */
public interface LookupManager {

	/**
	 * This would populate all lookups into a key value pair. Category is the key and the free value pair of lookup list is value
	 * 
	 * @return
	 */
	public Map<String,Object> getAllLookups();
	
	/**
	 * This will get the list of lookup of the given category
	 * 
	 * @param pCategory
	 * @return
	 */
	List<NameValue> getLookupsByCategory(String pCategory);

	/**
	 * This will get the one record of lookup just by having the LookupId
	 * 
	 * @param pLookupId
	 * @return
	 */
	PrirotroLookupVO getLookupsByCode(String pLookupId);

	/**
	 * This will return the description of the lookup based on the code passed.
	 * 
	 * @param lookUpCode
	 * @return
	 */
	String getDescriptionByCode(String lookUpCode);
}
