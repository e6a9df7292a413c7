/*
 * Stand-in for the host framework: the values of an off cycle bill generator (C1_OFFCYC_BGEN),
 * kept by property name.
 */
package com.norritec.ccb.domain.billing.offCycleBillGenerator.entity;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

public class OffCycleBillGenerator_DTO extends AbstractDataTransferObject<OffCycleBillGenerator> {

	public OffCycleBillGenerator_Id getId() {
		return (OffCycleBillGenerator_Id) getAbstractId();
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

	public String getStatus() {
		return (String) get("status");
	}

	public void setStatus(String value) {
		set("status", value);
	}

	public DateTime getStatusDateTime() {
		return (DateTime) get("statusDateTime");
	}

	public void setStatusDateTime(DateTime value) {
		set("statusDateTime", value);
	}
}
