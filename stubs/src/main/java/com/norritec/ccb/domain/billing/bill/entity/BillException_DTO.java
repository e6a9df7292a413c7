/*
 * Stand-in for the host framework: the values of a bill exception (CI_BILL_EXCP), kept by property
 * name.
 */
package com.norritec.ccb.domain.billing.bill.entity;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.BillExceptionTypeLookup;

public class BillException_DTO extends AbstractDataTransferObject<BillException> {

	public BillException_Id getId() {
		return (BillException_Id) getAbstractId();
	}

	public BillExceptionTypeLookup getBillExceptionType() {
		return (BillExceptionTypeLookup) get("billExceptionType");
	}

	public void setBillExceptionType(BillExceptionTypeLookup value) {
		set("billExceptionType", value);
	}

	public String getExpandedMessage() {
		return (String) get("expandedMessage");
	}

	public void setExpandedMessage(String value) {
		set("expandedMessage", value);
	}

	public Message_Id getMessageId() {
		return (Message_Id) get("messageId");
	}

	public void setMessageId(Message_Id value) {
		set("messageId", value);
	}

	public Message fetchMessage() {
		Message_Id id = getMessageId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public String getMessageParameter1() {
		return (String) get("messageParameter1");
	}

	public void setMessageParameter1(String value) {
		set("messageParameter1", value);
	}

	public User_Id getReviewUserId() {
		return (User_Id) get("reviewUserId");
	}

	public void setReviewUserId(User_Id value) {
		set("reviewUserId", value);
	}

	public User fetchReviewUser() {
		User_Id id = getReviewUserId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Date getReviewedDate() {
		return (Date) get("reviewedDate");
	}

	public void setReviewedDate(Date value) {
		set("reviewedDate", value);
	}

	public DateTime getCreationDateTime() {
		return (DateTime) get("creationDateTime");
	}

	public void setCreationDateTime(DateTime value) {
		set("creationDateTime", value);
	}

	public User_Id getUserId() {
		return (User_Id) get("userId");
	}

	public void setUserId(User_Id value) {
		set("userId", value);
	}

	public User fetchUser() {
		User_Id id = getUserId();
		return id == null || id.isNull() ? null : id.getEntity();
	}
}
