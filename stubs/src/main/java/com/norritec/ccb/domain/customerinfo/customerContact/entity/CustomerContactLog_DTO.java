/*
 * Stand-in for the host framework: the values of a customer contact log, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.customerContact.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CustomerContactLog_DTO extends AbstractDataTransferObject<CustomerContactLog> {

	public CustomerContactLog_Id getId() {
		return (CustomerContactLog_Id) getAbstractId();
	}

	public User_Id getAssignedToUserId() {
		return (User_Id) get("assignedToUserId");
	}

	public void setAssignedToUserId(User_Id value) {
		set("assignedToUserId", value);
	}

	public DateTime getCreationDateTime() {
		return (DateTime) get("creationDateTime");
	}

	public void setCreationDateTime(DateTime value) {
		set("creationDateTime", value);
	}

	public CustomerContact_Id getCustomerContactId() {
		return (CustomerContact_Id) get("customerContact");
	}

	public void setCustomerContactId(CustomerContact_Id value) {
		set("customerContact", value);
	}

	public String getLogEntry() {
		return (String) get("logEntry");
	}

	public void setLogEntry(String value) {
		set("logEntry", value);
	}

	public Bool getTriggerBusinessProcess() {
		return (Bool) get("triggerBusinessProcess");
	}

	public void setTriggerBusinessProcess(Bool value) {
		set("triggerBusinessProcess", value);
	}

	public Date getTriggerDate() {
		return (Date) get("triggerDate");
	}

	public void setTriggerDate(Date value) {
		set("triggerDate", value);
	}

	public User_Id getUserId() {
		return (User_Id) get("userId");
	}

	public void setUserId(User_Id value) {
		set("userId", value);
	}
}
