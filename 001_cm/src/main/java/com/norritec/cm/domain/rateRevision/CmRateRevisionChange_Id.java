/*
 * Composite key of a rate revision change, made of one bill and one account. It can be built from
 * the two entities, from their ids, or from a map keyed by BILL_ID and ACCT_ID. toMap turns it
 * back into that key map. The entity getters load and cache the bill and account from their ids on
 * first use.
 */
package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CmRateRevisionChange_Id extends
		EntityCompositeId<CmRateRevisionChange> {
	/**
	 * Shared empty key built from the two NULL ids; CmRateRevisionChange_Per passes it as the null
	 * id when DTO values are set.
	 */
	public final static CmRateRevisionChange_Id NULL = new CmRateRevisionChange_Id(
			Bill_Id.NULL, Account_Id.NULL);
	/**
	 * Filled once in the static block with BILL_ID, then ACCT_ID, and returned by
	 * getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	/**
	 * Cached entities are transient, so they are not serialized with the key and are reloaded from
	 * the ids on demand.
	 */
	private transient Bill _bill;
	private Bill_Id _billId;
	private transient Account _account;
	private Account_Id _accountId;

	static {
		CmRateRevisionChange_Id.constructorFields.add(
				"BILL_ID");
		CmRateRevisionChange_Id.constructorFields.add(
				"ACCT_ID");
	}

	public CmRateRevisionChange_Id(Bill bill, Account account) {
		setBill(bill);
		setAccount(account);
	}

	public CmRateRevisionChange_Id(Bill_Id billId, Account_Id accountId) {
		setBillId(billId);
		setAccountId(accountId);
	}

	/**
	 * Each key is placed in its own one-entry map before it is handed to Bill_Id or Account_Id, so
	 * each part id sees only its own column.
	 */
	public CmRateRevisionChange_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("BILL_ID",
				valuePairs.get("BILL_ID"));
		setBillId(new Bill_Id(subMap));
		subMap = new HashMap<String, Object>();
		subMap.put("ACCT_ID",
				valuePairs.get("ACCT_ID"));
		setAccountId(new Account_Id(subMap));
	}

	/**
	 * Private no-argument constructor, usable only inside this class, that leaves every field
	 * null.
	 */
	private CmRateRevisionChange_Id() {
	}

	/**
	 * LinkedHashMap keeps BILL_ID before ACCT_ID. When a part id is null, its value is taken from
	 * that type's NULL id map, so both keys are always present.
	 */
	public Map<String, Object> toMap() {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		if (_billId != null)
			subMap = _billId.toMap();
		else
			subMap = Bill_Id.NULL.toMap();
		result.put("BILL_ID", subMap.get("BILL_ID"));
		if (_accountId != null)
			subMap = _accountId.toMap();
		else
			subMap = Account_Id.NULL.toMap();
		result.put("ACCT_ID", subMap.get("ACCT_ID"));
		return result;
	}

	/**
	 * The first call loads the bill through _billId.getEntity() and caches it, and later calls
	 * reuse the cached bill.
	 */
	public Bill getBill() {
		if (_bill == null)
			_bill = (Bill) _billId.getEntity();
		return _bill;
	}

	/**
	 * Setting the bill also sets its id, and a null bill clears both fields.
	 */
	private void setBill(Bill aValue) {
		_bill = aValue;
		if (aValue == null)
			_billId = null;
		else
			_billId = aValue.getId();
	}

	private void setBillId(Bill_Id anId) {
		_billId = anId;
	}

	public Bill_Id getBillId() {
		return _billId;
	}

	public Account getAccount() {
		if (_account == null)
			_account = (Account) _accountId.getEntity();
		return _account;
	}

	private void setAccount(Account aValue) {
		_account = aValue;
		if (aValue == null)
			_accountId = null;
		else
			_accountId = aValue.getId();
	}

	private void setAccountId(Account_Id anId) {
		_accountId = anId;
	}

	public Account_Id getAccountId() {
		return _accountId;
	}

	public String getEntityName() {
		return "cmRateRevisionChange";
	}

	/**
	 * The two key parts are reported as many-to-one properties named billId and accountId, with no
	 * simple properties.
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "billId", "accountId" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	protected Collection<String> getConstructorFields() {
		return CmRateRevisionChange_Id.constructorFields;
	}

	/**
	 * Builds and returns a new empty list on each call.
	 */
	public List<String> getAllowedNullProperties() {
		List<String> result = new ArrayList<String>();
		return result;
	}

	public Class<CmRateRevisionChange> getEntityInterface() {
		return CmRateRevisionChange.class;
	}
}
