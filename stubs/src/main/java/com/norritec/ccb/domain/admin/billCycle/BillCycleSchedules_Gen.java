/*
 * Stand-in for the host framework: the generated list of a bill cycle's schedules over a set of
 * them, for an entity class that extends the bill cycle.
 */
package com.norritec.ccb.domain.admin.billCycle;

import java.util.Set;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule_DTO;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedules;

public class BillCycleSchedules_Gen extends AbstractEntityList<BillCycleSchedule> implements BillCycleSchedules {

	public BillCycleSchedules_Gen(BusinessEntity owner, Set<BillCycleSchedule> theSet) {
		super(owner, theSet);
	}

	public BillCycle getOwner() {
		return (BillCycle) getAbstractOwner();
	}

	public BillCycleSchedule_DTO newChildDTO() {
		return new BillCycleSchedule_DTO();
	}
}
