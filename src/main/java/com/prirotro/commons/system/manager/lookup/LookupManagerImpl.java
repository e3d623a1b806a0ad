/*
 * Passes each lookup call straight to the injected LookupDao and returns its result unchanged,
 * with no caching, conversion or checks of its own.
 */
package com.prirotro.commons.system.manager.lookup;

import com.prirotro.commons.system.dao.lookup.LookupDao;
import com.prirotro.commons.system.domain.common.NameValue;
import com.prirotro.commons.system.domain.common.PrirotroLookupVO;

import java.util.List;
import java.util.Map;

/**
 * Lookup manager that hands each call to the LookupDao.
 * 
 */
public class LookupManagerImpl implements LookupManager {

	/**
	 * Set only through setLookupDao. Any lookup method called before it is set throws
	 * NullPointerException.
	 */
	private LookupDao lookupDao;

	@Override
	public Map<String, Object> getAllLookups() {
		return lookupDao.getAllLookups();
	}

	@Override
	public List<NameValue> getLookupsByCategory(String pCategory) {
		return lookupDao.getLookupsByCategory(pCategory);
	}

	@Override
	public PrirotroLookupVO getLookupsByCode(String pLookupId) {
		return lookupDao.getLookupsByCode(pLookupId);
	}

	@Override
	public String getDescriptionByCode(String lookUpCode) {
		return lookupDao.getDescriptionByCode(lookUpCode);
	}

	public void setLookupDao(LookupDao lookupDao) {
		this.lookupDao = lookupDao;
	}

}
