/*
 * Stand-in for the host framework: key of a rate schedule meter configuration type (CI_RS_MCT),
 * keyed by RS_CD, MTR_CONFIG_TY_CD.
 */
package com.norritec.ccb.domain.rate.rateSchedule.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationType;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationType_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class RateScheduleMeterConfigurationType_Id extends EntityCompositeId<RateScheduleMeterConfigurationType> {

	private static final long serialVersionUID = 1L;

	public static final RateScheduleMeterConfigurationType_Id NULL = new RateScheduleMeterConfigurationType_Id(RateSchedule_Id.NULL, MeterConfigurationType_Id.NULL);

	private final RateSchedule_Id rateScheduleId;
	private final MeterConfigurationType_Id meterConfigurationTypeId;

	public RateScheduleMeterConfigurationType_Id(RateSchedule_Id rateScheduleId, MeterConfigurationType_Id meterConfigurationTypeId) {
		this.rateScheduleId = rateScheduleId;
		this.meterConfigurationTypeId = meterConfigurationTypeId;
	}

	public RateScheduleMeterConfigurationType_Id(RateSchedule rateSchedule, MeterConfigurationType meterConfigurationType) {
		this(rateSchedule == null ? null : rateSchedule.getId(), meterConfigurationType == null ? null : meterConfigurationType.getId());
	}

	public RateScheduleMeterConfigurationType_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.rateScheduleId = new RateSchedule_Id(valuePairs);
		this.meterConfigurationTypeId = new MeterConfigurationType_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("RS_CD", rateScheduleId == null ? null : rateScheduleId.getIdValue());
		map.put("MTR_CONFIG_TY_CD", meterConfigurationTypeId == null ? null : meterConfigurationTypeId.getIdValue());
		return map;
	}

	public RateSchedule_Id getRateScheduleId() {
		return rateScheduleId;
	}

	public RateSchedule getRateSchedule() {
		return rateScheduleId == null ? null : rateScheduleId.getEntity();
	}

	public MeterConfigurationType_Id getMeterConfigurationTypeId() {
		return meterConfigurationTypeId;
	}

	public MeterConfigurationType getMeterConfigurationType() {
		return meterConfigurationTypeId == null ? null : meterConfigurationTypeId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "rateSchedule", "meterConfigurationType" };
	}

	public Class<RateScheduleMeterConfigurationType> getEntityInterface() {
		return RateScheduleMeterConfigurationType.class;
	}
}
