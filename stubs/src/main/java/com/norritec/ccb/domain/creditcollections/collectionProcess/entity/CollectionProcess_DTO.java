/*
 * Stand-in for the host framework: the values of a collection process (CI_COLL_PROC), kept by
 * property name.
 */
package com.norritec.ccb.domain.creditcollections.collectionProcess.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.CollectionStatusLookup;
import com.norritec.ccb.api.lookup.CollectionStatusReasonLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

public class CollectionProcess_DTO extends AbstractDataTransferObject<CollectionProcess> {

	public CollectionProcess_Id getId() {
		return (CollectionProcess_Id) getAbstractId();
	}

	public Account_Id getAccountId() {
		return (Account_Id) get("account");
	}

	public void setAccountId(Account_Id value) {
		set("account", value);
	}

	public Account fetchAccount() {
		Account_Id id = getAccountId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public CollectionStatusLookup getCollectionProcessStatus() {
		return (CollectionStatusLookup) get("collectionProcessStatus");
	}

	public void setCollectionProcessStatus(CollectionStatusLookup value) {
		set("collectionProcessStatus", value);
	}

	public CollectionStatusReasonLookup getCollectionStatusReason() {
		return (CollectionStatusReasonLookup) get("collectionStatusReason");
	}

	public void setCollectionStatusReason(CollectionStatusReasonLookup value) {
		set("collectionStatusReason", value);
	}
}
