/*
 * Stand-in for the host framework: the values of a person, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import com.norritec.base.domain.common.country.Country_Id;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.LifeSupportSensitiveLoadLookup;
import com.norritec.ccb.api.lookup.PersonOrBusinessLookup;

public class Person_DTO extends AbstractDataTransferObject<Person> {

	public Person_Id getId() {
		return (Person_Id) getAbstractId();
	}

	public String getAddress1() {
		return (String) get("address1");
	}

	public void setAddress1(String value) {
		set("address1", value);
	}

	public String getAddress2() {
		return (String) get("address2");
	}

	public void setAddress2(String value) {
		set("address2", value);
	}

	public String getAddress3() {
		return (String) get("address3");
	}

	public void setAddress3(String value) {
		set("address3", value);
	}

	public String getAddress4() {
		return (String) get("address4");
	}

	public void setAddress4(String value) {
		set("address4", value);
	}

	public String getCity() {
		return (String) get("city");
	}

	public void setCity(String value) {
		set("city", value);
	}

	public Country_Id getCountryId() {
		return (Country_Id) get("countryId");
	}

	public void setCountryId(Country_Id value) {
		set("countryId", value);
	}

	public String getCounty() {
		return (String) get("county");
	}

	public void setCounty(String value) {
		set("county", value);
	}

	public String getEmailAddress() {
		return (String) get("emailAddress");
	}

	public void setEmailAddress(String value) {
		set("emailAddress", value);
	}

	public Language_Id getLanguageId() {
		return (Language_Id) get("languageId");
	}

	public void setLanguageId(Language_Id value) {
		set("languageId", value);
	}

	public LifeSupportSensitiveLoadLookup getLifeSupportSensitiveLoad() {
		return (LifeSupportSensitiveLoadLookup) get("lifeSupportSensitiveLoad");
	}

	public void setLifeSupportSensitiveLoad(LifeSupportSensitiveLoadLookup value) {
		set("lifeSupportSensitiveLoad", value);
	}

	public PersonOrBusinessLookup getPersonOrBusiness() {
		return (PersonOrBusinessLookup) get("personOrBusiness");
	}

	public void setPersonOrBusiness(PersonOrBusinessLookup value) {
		set("personOrBusiness", value);
	}

	public String getPostal() {
		return (String) get("postal");
	}

	public void setPostal(String value) {
		set("postal", value);
	}

	public String getState() {
		return (String) get("state");
	}

	public void setState(String value) {
		set("state", value);
	}

	public String getStreetNumber1() {
		return (String) get("streetNumber1");
	}

	public void setStreetNumber1(String value) {
		set("streetNumber1", value);
	}

	public String getStreetNumber2() {
		return (String) get("streetNumber2");
	}

	public void setStreetNumber2(String value) {
		set("streetNumber2", value);
	}
}
