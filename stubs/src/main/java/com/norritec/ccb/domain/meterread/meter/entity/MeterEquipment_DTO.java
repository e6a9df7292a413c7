/*
 * Stand-in for the host framework: the values of a meter equipment (CI_MTR_EQUIP), kept by
 * property name.
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MeterEquipment_DTO extends AbstractDataTransferObject<MeterEquipment> {

	public MeterEquipment_Id getId() {
		return (MeterEquipment_Id) getAbstractId();
	}

	public String getComment() {
		return (String) get("comment");
	}

	public void setComment(String value) {
		set("comment", value);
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
