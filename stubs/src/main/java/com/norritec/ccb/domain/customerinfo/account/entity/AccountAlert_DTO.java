/*
 * Stand-in for the host framework: the values of an account alert, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class AccountAlert_DTO extends AbstractDataTransferObject<AccountAlert> {

	public AccountAlert_Id getId() {
		return (AccountAlert_Id) getAbstractId();
	}

	public Date getEndDate() {
		return (Date) get("endDate");
	}

	public void setEndDate(Date value) {
		set("endDate", value);
	}

	public long getVersion() {
		Object version = get("version");
		return version == null ? 0L : ((Number) version).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
	}
}
