package com.prirotro.commons.system.dao.lookup;

import com.prirotro.commons.system.domain.common.PrirotroLookupVO;
import com.prirotro.commons.system.domain.common.NameValue;

import java.util.List;
import java.util.Map;

/**
 * The Interface LookupDao.
 * 
 */
public interface LookupDao {

	/**
	 * Gets the all lookups.
	 * 
	 * @return Map< String, Object>
	 */
	public Map<String, Object> getAllLookups();

	/**
	 * Gets the lookups by category.
	 * 
	 * @param category the category
	 * @return List< NameValue>
	 */
	public List<NameValue> getLookupsByCategory(String category);

	/**
	 * Gets the lookups by code.
	 * 
	 * @param code the code
	 * @return PrirotroLookupVO
	 */
	public PrirotroLookupVO getLookupsByCode(String code);
	
	/**
	 * Gets the description by code.
	 * 
	 * @param code the code
	 * @return the description
	 */
	public String getDescriptionByCode(String code);
}
