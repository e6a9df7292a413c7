/*
 * Stand-in for the host framework: the values of a to do case, kept by property name. A case
 * added without its creation date-time takes the session's, as one added by its business object.
 */
package com.norritec.ccb.domain.todo.toDoCase.entity;

import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;

public class ToDoCase_DTO extends AbstractDataTransferObject<ToDoCase> {

	public ToDoCase_Id getId() {
		return (ToDoCase_Id) getAbstractId();
	}

	@Override
	public ToDoCase newEntity() {
		if (get("logCreateDateTime") == null) {
			set("logCreateDateTime", ((FrameworkSession) SessionHolder.getSession()).getSystemDateTime());
		}
		return super.newEntity();
	}

	public Account_Id getAccountId() {
		return (Account_Id) get("accountId");
	}

	public void setAccountId(Account_Id value) {
		set("accountId", value);
	}

	public String getBoDefinitionArea() {
		return (String) get("boDefinitionArea");
	}

	public void setBoDefinitionArea(String value) {
		set("boDefinitionArea", value);
	}

	public CaseStatus_Id getCaseStatusId() {
		return (CaseStatus_Id) get("caseStatus");
	}

	public void setCaseStatusId(CaseStatus_Id value) {
		set("caseStatus", value);
	}

	public String getLongComments() {
		return (String) get("longComments");
	}

	public void setLongComments(String value) {
		set("longComments", value);
	}

	public CaseConditionLookup getCaseCondition() {
		return (CaseConditionLookup) get("caseCondition");
	}

	public void setCaseCondition(CaseConditionLookup value) {
		set("caseCondition", value);
	}

	public Person_Id getContactPersonId() {
		return (Person_Id) get("contactPersonId");
	}

	public void setContactPersonId(Person_Id value) {
		set("contactPersonId", value);
	}

	public Person_Id getPersonId() {
		return (Person_Id) get("personId");
	}

	public void setPersonId(Person_Id value) {
		set("personId", value);
	}

	public String getPhone() {
		return (String) get("phone");
	}

	public void setPhone(String value) {
		set("phone", value);
	}

	public PhoneType_Id getPhoneTypeId() {
		return (PhoneType_Id) get("phoneTypeId");
	}

	public void setPhoneTypeId(PhoneType_Id value) {
		set("phoneTypeId", value);
	}

	public ContactMethodLookup getPreferredContactMethod() {
		return (ContactMethodLookup) get("preferredContactMethod");
	}

	public void setPreferredContactMethod(ContactMethodLookup value) {
		set("preferredContactMethod", value);
	}

	public Premise_Id getPremiseId() {
		return (Premise_Id) get("premiseId");
	}

	public void setPremiseId(Premise_Id value) {
		set("premiseId", value);
	}

	public User_Id getUserId() {
		return (User_Id) get("userId");
	}

	public void setUserId(User_Id value) {
		set("userId", value);
	}
}
