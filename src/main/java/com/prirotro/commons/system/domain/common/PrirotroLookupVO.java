/*
 * Maps a row of the lookup table through JPA: a code, unique over all categories, with its
 * category and description. The named queries list all lookups or those of one category, by code.
 */
package com.prirotro.commons.system.domain.common;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "lookup")
@NamedQueries({
		@NamedQuery(name = "getAllLookups", query = "from PrirotroLookupVO lookup order by lookup.category, lookup.code"),
		@NamedQuery(name = "getLookupsByCategory", query = "from PrirotroLookupVO lookup where lookup.category= :category order by lookup.code") })
public class PrirotroLookupVO implements PrirotroVO {

	private static final long serialVersionUID = 1L;

	/**
	 * LOOKUP CODE
	 */
	@Id
	@Column(name = "code")
	private String code;

	/**
	 * LOOKUP CATEGORY
	 */
	@Column(name = "category")
	private String category;

	/**
	 * LOOKUP DESCRIPTION
	 */
	@Column(name = "description")
	private String description;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
