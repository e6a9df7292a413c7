/*
 * Stand-in for the host framework: key of a meter read schedule: MR_CYC_CD, SCHED_SEL_DT.
 */
package com.norritec.ccb.domain.admin.meterReadSchedule.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;

public class MeterReadSchedule_Id extends EntityCompositeId<MeterReadSchedule> {

	private static final long serialVersionUID = 1L;

	public static final MeterReadSchedule_Id NULL = new MeterReadSchedule_Id(MeterReadCycle_Id.NULL, (Date) null);

	private final MeterReadCycle_Id meterReadCycleId;
	private final Date scheduledSelectionDate;

	public MeterReadSchedule_Id(MeterReadCycle_Id meterReadCycleId, Date scheduledSelectionDate) {
		this.meterReadCycleId = meterReadCycleId;
		this.scheduledSelectionDate = scheduledSelectionDate;
	}

	public MeterReadSchedule_Id(MeterReadCycle meterReadCycle, Date scheduledSelectionDate) {
		this(meterReadCycle == null ? null : meterReadCycle.getId(), scheduledSelectionDate);
	}

	public MeterReadSchedule_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.meterReadCycleId = new MeterReadCycle_Id(valuePairs);
		this.scheduledSelectionDate = (Date) valuePairs.get("SCHED_SEL_DT");
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("MR_CYC_CD", meterReadCycleId == null ? null : meterReadCycleId.getIdValue());
		map.put("SCHED_SEL_DT", scheduledSelectionDate);
		return map;
	}

	public MeterReadCycle_Id getMeterReadCycleId() {
		return meterReadCycleId;
	}

	public MeterReadCycle getMeterReadCycle() {
		return meterReadCycleId == null ? null : meterReadCycleId.getEntity();
	}

	public Date getScheduledSelectionDate() {
		return scheduledSelectionDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "meterReadCycle" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "scheduledSelectionDate" };
	}

	public Class<MeterReadSchedule> getEntityInterface() {
		return MeterReadSchedule.class;
	}
}
