/*
 * Reads lookup rows through Hibernate named queries or by primary key and turns them into
 * NameValue pairs of code and description. getAllLookups groups every row under its category,
 * getLookupsByCategory returns the pairs of one category, and getDescriptionByCode is built on
 * getLookupsByCode.
 */
package com.prirotro.commons.system.dao.lookup;

import com.prirotro.commons.system.dao.common.PrirotroDaoSupport;
import com.prirotro.commons.system.domain.common.NameValue;
import com.prirotro.commons.system.domain.common.PrirotroLookupVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.transaction.annotation.Transactional;

/**
 * The Class LookupDaoImpl.
 * 
 * Reads the lookup table; a lookup is handed out as a NameValue of its code and description.
 */
@Transactional(readOnly=true)
public class LookupDaoImpl extends PrirotroDaoSupport implements LookupDao
{

	/* (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.lookup.LookupDao#getAllLookups()
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Map<String, Object> getAllLookups()
	{
		// LinkedHashMap keeps the categories in the order the query returns them. That query sorts
		// by category and then code, so the map and each list come out in the order the database
		// sorts them.
		Map<String, Object> lookups = new LinkedHashMap<>();
		for (PrirotroLookupVO lookup : (List<PrirotroLookupVO>) getHibernateTemplate().findByNamedQuery("getAllLookups"))
		{
			// Map values are typed Object, so each category's list is cast back. The first row of
			// a category finds null and creates the list. For example, rows (A,x), (A,y), (B,z)
			// give {A=[x,y], B=[z]}.
			List<NameValue> category = (List<NameValue>) lookups.get(lookup.getCategory());
			if (category == null)
			{
				category = new ArrayList<>();
				lookups.put(lookup.getCategory(), category);
			}
			category.add(new NameValue(lookup.getCode(), lookup.getDescription()));
		}
		return lookups;
	}

	/* (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.lookup.LookupDao#getLookupsByCategory(java.lang.String)
	 */
	@Override
	public List<NameValue> getLookupsByCategory(String category)
	{
		List<NameValue> nameValues = new ArrayList<>();
		// The explicit type witness binds T of findByNamedQuery. Rows arrive sorted by code, and
		// an unknown category gives an empty list.
		for (PrirotroLookupVO lookup : this.<PrirotroLookupVO>findByNamedQuery("getLookupsByCategory", "category", category))
		{
			nameValues.add(new NameValue(lookup.getCode(), lookup.getDescription()));
		}
		return nameValues;
	}

	/* (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.lookup.LookupDao#getLookupsByCode(java.lang.String)
	 */
	@Override
	public PrirotroLookupVO getLookupsByCode(String code)
	{
		// The code is the entity's id, so this is a primary-key read that returns null when no row
		// has that code.
		return (PrirotroLookupVO) get(PrirotroLookupVO.class, code);
	}

	/* (non-Javadoc)
	 * @see com.prirotro.commons.system.dao.lookup.LookupDao#getDescriptionByCode(java.lang.String)
	 */
	@Override
	public String getDescriptionByCode(String code)
	{
		PrirotroLookupVO lookup = getLookupsByCode(code);
		// Gives null for an unknown code instead of throwing.
		return lookup == null ? null : lookup.getDescription();
	}

}
