/*
 * Stand-in for the host framework: the relationships of a meter configuration type (rows of
 * CI_MTR_CFGTY_RL with its key).
 */
package com.norritec.ccb.domain.admin.meterConfigurationType.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;

public interface MeterConfigurationTypeRelationships extends SimpleEntityList<MeterConfigurationTypeRelationship> {

	public MeterConfigurationType getOwner();

	public MeterConfigurationTypeRelationship_DTO newChildDTO();

	/** Inserts the child of this meter configuration type and unit of measure, time of use from the DTO values. */
	public default MeterConfigurationTypeRelationship add(MeterConfigurationTypeRelationship_DTO child, UnitOfMeasure_Id unitOfMeasureId, TimeOfUse_Id timeOfUseId) {
		child.setId(new MeterConfigurationTypeRelationship_Id(getOwner().getId(), unitOfMeasureId, timeOfUseId));
		MeterConfigurationTypeRelationship added = child.newEntity();
		add(added);
		return added;
	}
}
