/*
 * Stand-in for the host framework: the values of a service point equipment, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServicePointEquipment_DTO extends AbstractDataTransferObject<ServicePointEquipment> {

	public ServicePointEquipment_Id getId() {
		return (ServicePointEquipment_Id) getAbstractId();
	}

	public BigDecimal getEquipmentCount() {
		return (BigDecimal) get("equipmentCount");
	}

	public void setEquipmentCount(BigDecimal value) {
		set("equipmentCount", value);
	}

	public Date getRemovalDate() {
		return (Date) get("removalDate");
	}

	public void setRemovalDate(Date value) {
		set("removalDate", value);
	}
}
