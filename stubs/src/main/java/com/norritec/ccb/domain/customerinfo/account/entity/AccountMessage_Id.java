/*
 * Stand-in for the host framework: key of an account message: BILL_MSG_CD, ACCT_ID.
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.billMessage.entity.BillMessageType;
import com.norritec.ccb.domain.admin.billMessage.entity.BillMessageType_Id;

public class AccountMessage_Id extends EntityCompositeId<AccountMessage> {

	private static final long serialVersionUID = 1L;

	public static final AccountMessage_Id NULL = new AccountMessage_Id(BillMessageType_Id.NULL, Account_Id.NULL);

	private final BillMessageType_Id billMessageId;
	private final Account_Id accountId;

	public AccountMessage_Id(BillMessageType_Id billMessageId, Account_Id accountId) {
		this.billMessageId = billMessageId;
		this.accountId = accountId;
	}

	public AccountMessage_Id(BillMessageType billMessage, Account_Id accountId) {
		this(billMessage == null ? null : billMessage.getId(), accountId);
	}

	public AccountMessage_Id(BillMessageType_Id billMessageId, Account account) {
		this(billMessageId, account == null ? null : account.getId());
	}

	public AccountMessage_Id(BillMessageType billMessage, Account account) {
		this(billMessage == null ? null : billMessage.getId(), account == null ? null : account.getId());
	}

	public AccountMessage_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.billMessageId = new BillMessageType_Id(valuePairs);
		this.accountId = new Account_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("BILL_MSG_CD", billMessageId == null ? null : billMessageId.getIdValue());
		map.put("ACCT_ID", accountId == null ? null : accountId.getIdValue());
		return map;
	}

	public BillMessageType_Id getBillMessageId() {
		return billMessageId;
	}

	public BillMessageType getBillMessage() {
		return billMessageId == null ? null : billMessageId.getEntity();
	}

	public Account_Id getAccountId() {
		return accountId;
	}

	public Account getAccount() {
		return accountId == null ? null : accountId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "billMessage", "account" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<AccountMessage> getEntityInterface() {
		return AccountMessage.class;
	}
}
