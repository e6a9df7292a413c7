/*
 * Stand-in for the host framework: the values of a premise geographic location, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.premise.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PremiseGeographicLocation_DTO extends AbstractDataTransferObject<PremiseGeographicLocation> {

	public PremiseGeographicLocation_Id getId() {
		return (PremiseGeographicLocation_Id) getAbstractId();
	}

	public String getGeographicValue() {
		return (String) get("geographicValue");
	}

	public void setGeographicValue(String value) {
		set("geographicValue", value);
	}

	public long getVersion() {
		Object version = get("version");
		return version == null ? 0L : ((Number) version).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
	}
}
