/*
 * Stand-in for the host framework: key of a meter configuration type relationship: MTR_CONFIG_TY_CD, UOM_CD, TOU_CD.
 */
package com.norritec.ccb.domain.admin.meterConfigurationType.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;

public class MeterConfigurationTypeRelationship_Id extends EntityCompositeId<MeterConfigurationTypeRelationship> {

	private static final long serialVersionUID = 1L;

	public static final MeterConfigurationTypeRelationship_Id NULL = new MeterConfigurationTypeRelationship_Id(MeterConfigurationType_Id.NULL, UnitOfMeasure_Id.NULL, TimeOfUse_Id.NULL);

	private final MeterConfigurationType_Id meterConfigurationTypeId;
	private final UnitOfMeasure_Id unitOfMeasureId;
	private final TimeOfUse_Id timeOfUseId;

	public MeterConfigurationTypeRelationship_Id(MeterConfigurationType_Id meterConfigurationTypeId, UnitOfMeasure_Id unitOfMeasureId, TimeOfUse_Id timeOfUseId) {
		this.meterConfigurationTypeId = meterConfigurationTypeId;
		this.unitOfMeasureId = unitOfMeasureId;
		this.timeOfUseId = timeOfUseId;
	}

	public MeterConfigurationTypeRelationship_Id(MeterConfigurationType meterConfigurationType, UnitOfMeasure_Id unitOfMeasureId, TimeOfUse_Id timeOfUseId) {
		this(meterConfigurationType == null ? null : meterConfigurationType.getId(), unitOfMeasureId, timeOfUseId);
	}

	public MeterConfigurationTypeRelationship_Id(MeterConfigurationType_Id meterConfigurationTypeId, UnitOfMeasure unitOfMeasure, TimeOfUse_Id timeOfUseId) {
		this(meterConfigurationTypeId, unitOfMeasure == null ? null : unitOfMeasure.getId(), timeOfUseId);
	}

	public MeterConfigurationTypeRelationship_Id(MeterConfigurationType meterConfigurationType, UnitOfMeasure unitOfMeasure, TimeOfUse_Id timeOfUseId) {
		this(meterConfigurationType == null ? null : meterConfigurationType.getId(), unitOfMeasure == null ? null : unitOfMeasure.getId(), timeOfUseId);
	}

	public MeterConfigurationTypeRelationship_Id(MeterConfigurationType_Id meterConfigurationTypeId, UnitOfMeasure_Id unitOfMeasureId, TimeOfUse timeOfUse) {
		this(meterConfigurationTypeId, unitOfMeasureId, timeOfUse == null ? null : timeOfUse.getId());
	}

	public MeterConfigurationTypeRelationship_Id(MeterConfigurationType meterConfigurationType, UnitOfMeasure_Id unitOfMeasureId, TimeOfUse timeOfUse) {
		this(meterConfigurationType == null ? null : meterConfigurationType.getId(), unitOfMeasureId, timeOfUse == null ? null : timeOfUse.getId());
	}

	public MeterConfigurationTypeRelationship_Id(MeterConfigurationType_Id meterConfigurationTypeId, UnitOfMeasure unitOfMeasure, TimeOfUse timeOfUse) {
		this(meterConfigurationTypeId, unitOfMeasure == null ? null : unitOfMeasure.getId(), timeOfUse == null ? null : timeOfUse.getId());
	}

	public MeterConfigurationTypeRelationship_Id(MeterConfigurationType meterConfigurationType, UnitOfMeasure unitOfMeasure, TimeOfUse timeOfUse) {
		this(meterConfigurationType == null ? null : meterConfigurationType.getId(), unitOfMeasure == null ? null : unitOfMeasure.getId(), timeOfUse == null ? null : timeOfUse.getId());
	}

	public MeterConfigurationTypeRelationship_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.meterConfigurationTypeId = new MeterConfigurationType_Id(valuePairs);
		this.unitOfMeasureId = new UnitOfMeasure_Id(valuePairs);
		this.timeOfUseId = new TimeOfUse_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("MTR_CONFIG_TY_CD", meterConfigurationTypeId == null ? null : meterConfigurationTypeId.getIdValue());
		map.put("UOM_CD", unitOfMeasureId == null ? null : unitOfMeasureId.getIdValue());
		map.put("TOU_CD", timeOfUseId == null ? null : timeOfUseId.getIdValue());
		return map;
	}

	public MeterConfigurationType_Id getMeterConfigurationTypeId() {
		return meterConfigurationTypeId;
	}

	public MeterConfigurationType getMeterConfigurationType() {
		return meterConfigurationTypeId == null ? null : meterConfigurationTypeId.getEntity();
	}

	public UnitOfMeasure_Id getUnitOfMeasureId() {
		return unitOfMeasureId;
	}

	public UnitOfMeasure getUnitOfMeasure() {
		return unitOfMeasureId == null ? null : unitOfMeasureId.getEntity();
	}

	public TimeOfUse_Id getTimeOfUseId() {
		return timeOfUseId;
	}

	public TimeOfUse getTimeOfUse() {
		return timeOfUseId == null ? null : timeOfUseId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "meterConfigurationType", "unitOfMeasure", "timeOfUse" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<MeterConfigurationTypeRelationship> getEntityInterface() {
		return MeterConfigurationTypeRelationship.class;
	}
}
