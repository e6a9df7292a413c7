/*
 * DTO subtype whose newEntity casts the created entity to the extended BillCycle.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

public class BillCycle_DTO extends
		com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_DTO {
	public BillCycle newEntity() {
		return (BillCycle) this.abstractNewEntity();
	}
}
