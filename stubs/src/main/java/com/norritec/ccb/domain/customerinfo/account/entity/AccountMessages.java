/*
 * Stand-in for the host framework: the messages of an account (rows of CI_ACCT_MSG with its key).
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.admin.billMessage.entity.BillMessageType_Id;

public interface AccountMessages extends SimpleEntityList<AccountMessage> {

	public Account getOwner();

	public AccountMessage_DTO newChildDTO();

	/** Inserts the child of this account and bill message from the DTO values. */
	public default AccountMessage add(AccountMessage_DTO child, BillMessageType_Id billMessageId) {
		child.setId(new AccountMessage_Id(billMessageId, getOwner().getId()));
		AccountMessage added = child.newEntity();
		add(added);
		return added;
	}
}
