/*
 * Stand-in for the host framework: the values of a customer contact, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.customerContact.entity;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.api.lookup.CustomerContactStatusLookup;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;

public class CustomerContact_DTO extends AbstractDataTransferObject<CustomerContact> {

	public CustomerContact_Id getId() {
		return (CustomerContact_Id) getAbstractId();
	}

	public DateTime getContactDateTime() {
		return (DateTime) get("contactDateTime");
	}

	public void setContactDateTime(DateTime value) {
		set("contactDateTime", value);
	}

	public String getCustomerContactDataArea() {
		return (String) get("customerContactDataArea");
	}

	public void setCustomerContactDataArea(String value) {
		set("customerContactDataArea", value);
	}

	public CustomerContactStatusLookup getCustomerContactStatus() {
		return (CustomerContactStatusLookup) get("customerContactStatus");
	}

	public void setCustomerContactStatus(CustomerContactStatusLookup value) {
		set("customerContactStatus", value);
	}

	public CustomerContactType_Id getCustomerContactTypeId() {
		return (CustomerContactType_Id) get("customerContactType");
	}

	public void setCustomerContactTypeId(CustomerContactType_Id value) {
		set("customerContactType", value);
	}

	public String getLongDescription() {
		return (String) get("longDescription");
	}

	public void setLongDescription(String value) {
		set("longDescription", value);
	}

	public Person_Id getPersonId() {
		return (Person_Id) get("personId");
	}

	public void setPersonId(Person_Id value) {
		set("personId", value);
	}

	public ContactMethodLookup getPreferredContactMethod() {
		return (ContactMethodLookup) get("preferredContactMethod");
	}

	public void setPreferredContactMethod(ContactMethodLookup value) {
		set("preferredContactMethod", value);
	}

	public User_Id getUserId() {
		return (User_Id) get("userId");
	}

	public void setUserId(User_Id value) {
		set("userId", value);
	}
}
