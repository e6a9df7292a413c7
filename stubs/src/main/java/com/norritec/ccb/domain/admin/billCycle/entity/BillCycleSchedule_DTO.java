/*
 * Stand-in for the host framework: the values of a bill cycle schedule, kept by property name.
 */
package com.norritec.ccb.domain.admin.billCycle.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BillCycleSchedule_DTO extends AbstractDataTransferObject<BillCycleSchedule> {

	public BillCycleSchedule_Id getId() {
		return (BillCycleSchedule_Id) getAbstractId();
	}
}
