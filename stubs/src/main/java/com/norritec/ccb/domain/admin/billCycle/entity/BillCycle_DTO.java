/*
 * Stand-in for the host framework: the values of a bill cycle, kept by property name.
 */
package com.norritec.ccb.domain.admin.billCycle.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.common.HostRows;

public class BillCycle_DTO extends AbstractDataTransferObject<BillCycle> {

	public BillCycle_Id getId() {
		return (BillCycle_Id) getAbstractId();
	}

	public long getVersion() {
		Object version = get("version");
		return version == null ? 0L : ((Number) version).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
	}

	public void setLanguageDescription(String value) {
		set("languageDescription", value);
	}
}
