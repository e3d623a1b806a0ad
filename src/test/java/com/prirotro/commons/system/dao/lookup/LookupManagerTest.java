/*
 * Loads three known rows into the lookup table before each test. It then checks what LookupManager
 * answers: all lookups grouped by category, the lookups of one category ordered by code, one
 * lookup by its code, and one description. An unknown category or code is also checked.
 */
package com.prirotro.commons.system.dao.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prirotro.commons.system.domain.common.NameValue;
import com.prirotro.commons.system.manager.lookup.LookupManager;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class LookupManagerTest {

	@Autowired
	private LookupManager lookupManager;

	@Autowired
	private DataSource dataSource;

	@Before
	public void addLookups() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The table is emptied first, so that only these three rows exist. Otherwise the count of
		// two categories at 825 and the texts at 826 would take in other rows.
		jdbc.update("delete from lookup");
		String insert = "insert into lookup (code, category, description) values (?, ?, ?)";
		jdbc.update(insert, "IN", "COUNTRY", "India");
		jdbc.update(insert, "FR", "COUNTRY", "France");
		jdbc.update(insert, "M", "GENDER", "Male");
	}

	/**
	 * Turns the pairs into one text of the form "name=value;", so that both order and content can
	 * be checked with one comparison. For example, the COUNTRY rows become "FR=France;IN=India;".
	 */
	private static String text(List<NameValue> nameValues) {
		StringBuilder text = new StringBuilder();
		for (NameValue nameValue : nameValues) {
			text.append(nameValue.getName()).append('=').append(nameValue.getValue()).append(';');
		}
		return text.toString();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void answersFromTheLookupTable() {
		Map<String, Object> all = lookupManager.getAllLookups();
		// Two categories, COUNTRY and GENDER, key the map. Each holds its list of name and value
		// pairs.
		assertEquals(2, all.size());
		// FR comes before IN even though IN was inserted first, because the lookups are ordered by
		// code.
		assertEquals("FR=France;IN=India;", text((List<NameValue>) all.get("COUNTRY")));
		assertEquals("M=Male;", text((List<NameValue>) all.get("GENDER")));

		assertEquals("FR=France;IN=India;", text(lookupManager.getLookupsByCategory("COUNTRY")));
		// An unknown category gives an empty list, not null; a null list would make the loop in
		// text throw.
		assertEquals("", text(lookupManager.getLookupsByCategory("NONE")));

		assertEquals("GENDER", lookupManager.getLookupsByCode("M").getCategory());
		assertEquals("India", lookupManager.getDescriptionByCode("IN"));
		assertNull(lookupManager.getLookupsByCode("XX"));
		assertNull(lookupManager.getDescriptionByCode("XX"));
	}
}
