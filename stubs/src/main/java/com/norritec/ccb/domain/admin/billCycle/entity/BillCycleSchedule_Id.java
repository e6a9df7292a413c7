/*
 * Stand-in for the host framework: key of a bill cycle schedule: BILL_CYC_CD, WIN_START_DT.
 */
package com.norritec.ccb.domain.admin.billCycle.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;

public class BillCycleSchedule_Id extends EntityCompositeId<BillCycleSchedule> {

	private static final long serialVersionUID = 1L;

	public static final BillCycleSchedule_Id NULL = new BillCycleSchedule_Id(BillCycle_Id.NULL, (Date) null);

	private final BillCycle_Id billCycleId;
	private final Date windowStartDate;

	public BillCycleSchedule_Id(BillCycle_Id billCycleId, Date windowStartDate) {
		this.billCycleId = billCycleId;
		this.windowStartDate = windowStartDate;
	}

	public BillCycleSchedule_Id(BillCycle billCycle, Date windowStartDate) {
		this(billCycle == null ? null : billCycle.getId(), windowStartDate);
	}

	public BillCycleSchedule_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.billCycleId = new BillCycle_Id(valuePairs);
		this.windowStartDate = (Date) valuePairs.get("WIN_START_DT");
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("BILL_CYC_CD", billCycleId == null ? null : billCycleId.getIdValue());
		map.put("WIN_START_DT", windowStartDate);
		return map;
	}

	public BillCycle_Id getBillCycleId() {
		return billCycleId;
	}

	public BillCycle getBillCycle() {
		return billCycleId == null ? null : billCycleId.getEntity();
	}

	public Date getWindowStartDate() {
		return windowStartDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "billCycle" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "windowStartDate" };
	}

	public Class<BillCycleSchedule> getEntityInterface() {
		return BillCycleSchedule.class;
	}
}
