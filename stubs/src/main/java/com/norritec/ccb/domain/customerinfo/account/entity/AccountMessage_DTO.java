/*
 * Stand-in for the host framework: the values of an account message, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.BillMessageTypeLookup;

public class AccountMessage_DTO extends AbstractDataTransferObject<AccountMessage> {

	public AccountMessage_Id getId() {
		return (AccountMessage_Id) getAbstractId();
	}

	public BillMessageTypeLookup getBillMessageType() {
		return (BillMessageTypeLookup) get("billMessageType");
	}

	public void setBillMessageType(BillMessageTypeLookup value) {
		set("billMessageType", value);
	}
}
