/*
 * Stand-in for the host framework: the schedules of a bill cycle (rows of CI_BILL_CYC_SCH with its
 * key).
 */
package com.norritec.ccb.domain.admin.billCycle.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;

public interface BillCycleSchedules extends SimpleEntityList<BillCycleSchedule> {

	public BillCycle getOwner();

	public BillCycleSchedule_DTO newChildDTO();

	/** Inserts the child of this bill cycle and window start date from the DTO values. */
	public default BillCycleSchedule add(BillCycleSchedule_DTO child, Date windowStartDate) {
		child.setId(new BillCycleSchedule_Id(getOwner().getId(), windowStartDate));
		BillCycleSchedule added = child.newEntity();
		add(added);
		return added;
	}
}
