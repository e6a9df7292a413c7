/*
 * Stand-in for the host framework: key of a meter read route: MR_CYC_CD, MR_RTE_CD.
 */
package com.norritec.ccb.domain.admin.meterReadCycle.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class MeterReadRoute_Id extends EntityCompositeId<MeterReadRoute> {

	private static final long serialVersionUID = 1L;

	public static final MeterReadRoute_Id NULL = new MeterReadRoute_Id(MeterReadCycle_Id.NULL, (String) null);

	private final MeterReadCycle_Id meterReadCycleId;
	private final String meterReadRoute;

	public MeterReadRoute_Id(MeterReadCycle_Id meterReadCycleId, String meterReadRoute) {
		this.meterReadCycleId = meterReadCycleId;
		this.meterReadRoute = meterReadRoute;
	}

	public MeterReadRoute_Id(MeterReadCycle meterReadCycle, String meterReadRoute) {
		this(meterReadCycle == null ? null : meterReadCycle.getId(), meterReadRoute);
	}

	public MeterReadRoute_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.meterReadCycleId = new MeterReadCycle_Id(valuePairs);
		this.meterReadRoute = valuePairs.get("MR_RTE_CD") == null ? null : valuePairs.get("MR_RTE_CD").toString();
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("MR_CYC_CD", meterReadCycleId == null ? null : meterReadCycleId.getIdValue());
		map.put("MR_RTE_CD", meterReadRoute == null || meterReadRoute.isEmpty() ? " " : meterReadRoute);
		return map;
	}

	public MeterReadCycle_Id getMeterReadCycleId() {
		return meterReadCycleId;
	}

	public MeterReadCycle getMeterReadCycle() {
		return meterReadCycleId == null ? null : meterReadCycleId.getEntity();
	}

	public String getMeterReadRoute() {
		return meterReadRoute;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "meterReadCycle" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "meterReadRoute" };
	}

	public Class<MeterReadRoute> getEntityInterface() {
		return MeterReadRoute.class;
	}
}
