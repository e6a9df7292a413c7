/*
 * POJO form of the composite bill-and-account key. Setting the bill or account object also records
 * that object's id, while the id setters store the id alone. Unlike CmRateRevisionChange_Id, the
 * getters return the stored objects and never load anything.
 */
package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.ccb.domain.billing.bill.entity.Bill_POJO;
import com.norritec.ccb.domain.billing.bill.entity.Bill_POJO_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO_Id;

public class CmRateRevisionChange_POJO_Id extends HibernatePOJOCompositeId {
	private Bill_POJO _bill;
	private Bill_POJO_Id _billId;
	private Account_POJO _account;
	private Account_POJO_Id _accountId;

	public Bill_POJO getBill() {
		return _bill;
	}

	/**
	 * Protected, so only this class, subclasses and same-package code can change the key parts.
	 */
	protected void setBill(Bill_POJO aValue) {
		_bill = aValue;
		// A null bill also clears the bill id; otherwise the id is taken from the bill.
		if (aValue == null)
			_billId = null;
		else
			_billId = aValue.getId();
	}

	/**
	 * Setting the id alone leaves any stored bill object unchanged, so the two can differ.
	 */
	protected void setBillId(Bill_POJO_Id anId) {
		_billId = anId;
	}

	public Bill_POJO_Id getBillId() {
		return _billId;
	}

	public Account_POJO getAccount() {
		return _account;
	}

	protected void setAccount(Account_POJO aValue) {
		_account = aValue;
		if (aValue == null)
			_accountId = null;
		else
			_accountId = aValue.getId();
	}

	protected void setAccountId(Account_POJO_Id anId) {
		_accountId = anId;
	}

	public Account_POJO_Id getAccountId() {
		return _accountId;
	}

	public String getEntityName() {
		return "cmRateRevisionChange";
	}

	/**
	 * Uses the same property names, billId and accountId, as CmRateRevisionChange_Id.
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "billId", "accountId" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}
}
