/*
 * Stand-in for the host framework: the values of a bill segment exception (CI_BSEG_EXCP), kept by
 * property name.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.BillSegmentExceptionTypeLookup;

public class BillSegmentException_DTO extends AbstractDataTransferObject<BillSegmentException> {

	public BillSegmentException_Id getId() {
		return (BillSegmentException_Id) getAbstractId();
	}

	public BillSegmentExceptionTypeLookup getBillSegmentExceptionType() {
		return (BillSegmentExceptionTypeLookup) get("billSegmentExceptionType");
	}

	public void setBillSegmentExceptionType(BillSegmentExceptionTypeLookup value) {
		set("billSegmentExceptionType", value);
	}

	public String getComments() {
		return (String) get("comments");
	}

	public void setComments(String value) {
		set("comments", value);
	}

	public DateTime getCreationDateTime() {
		return (DateTime) get("creationDateTime");
	}

	public void setCreationDateTime(DateTime value) {
		set("creationDateTime", value);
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
