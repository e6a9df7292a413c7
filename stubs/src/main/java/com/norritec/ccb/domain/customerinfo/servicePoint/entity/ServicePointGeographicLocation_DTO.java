/*
 * Stand-in for the host framework: the values of a service point geographic location, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServicePointGeographicLocation_DTO extends AbstractDataTransferObject<ServicePointGeographicLocation> {

	public ServicePointGeographicLocation_Id getId() {
		return (ServicePointGeographicLocation_Id) getAbstractId();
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
