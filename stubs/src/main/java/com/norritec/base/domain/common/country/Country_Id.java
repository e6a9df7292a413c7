/*
 * Stand-in for the host framework: key of a country (CI_COUNTRY.COUNTRY).
 */
package com.norritec.base.domain.common.country;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Country_Id extends StringId<Country> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final Country_Id NULL = new Country_Id("");

	public Country_Id(String value) {
		super(value);
	}

	public Country_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "COUNTRY";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Country> getEntityInterface() {
		return Country.class;
	}
}
