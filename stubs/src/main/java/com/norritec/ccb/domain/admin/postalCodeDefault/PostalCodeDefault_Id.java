/*
 * Stand-in for the host framework: key of a postal code default: COUNTRY, POSTAL.
 */
package com.norritec.ccb.domain.admin.postalCodeDefault;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.country.Country;
import com.norritec.base.domain.common.country.Country_Id;

public class PostalCodeDefault_Id extends EntityCompositeId<PostalCodeDefault> {

	private static final long serialVersionUID = 1L;

	public static final PostalCodeDefault_Id NULL = new PostalCodeDefault_Id(Country_Id.NULL, (String) null);

	private final Country_Id countryId;
	private final String postal;

	public PostalCodeDefault_Id(Country_Id countryId, String postal) {
		this.countryId = countryId;
		this.postal = postal;
	}

	public PostalCodeDefault_Id(Country country, String postal) {
		this(country == null ? null : country.getId(), postal);
	}

	public PostalCodeDefault_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.countryId = new Country_Id(valuePairs);
		this.postal = valuePairs.get("POSTAL") == null ? null : valuePairs.get("POSTAL").toString();
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("COUNTRY", countryId == null ? null : countryId.getIdValue());
		map.put("POSTAL", postal == null || postal.isEmpty() ? " " : postal);
		return map;
	}

	public Country_Id getCountryId() {
		return countryId;
	}

	public Country getCountry() {
		return countryId == null ? null : countryId.getEntity();
	}

	public String getPostal() {
		return postal;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "country" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "postal" };
	}

	public Class<PostalCodeDefault> getEntityInterface() {
		return PostalCodeDefault.class;
	}
}
