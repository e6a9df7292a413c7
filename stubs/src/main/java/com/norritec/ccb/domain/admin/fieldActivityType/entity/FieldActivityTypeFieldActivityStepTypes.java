/*
 * Stand-in for the host framework: the field activity step types of a field activity type (rows of
 * CI_FA_STEP_TYPE with its key).
 */
package com.norritec.ccb.domain.admin.fieldActivityType.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface FieldActivityTypeFieldActivityStepTypes extends SimpleEntityList<FieldActivityStepType> {

	public FieldActivityType getOwner();

	public FieldActivityStepType_DTO newChildDTO();

	/** Inserts the child of this field activity type and step sequence from the DTO values. */
	public default FieldActivityStepType add(FieldActivityStepType_DTO child, BigInteger stepSequence) {
		child.setId(new FieldActivityStepType_Id(getOwner().getId(), stepSequence));
		FieldActivityStepType added = child.newEntity();
		add(added);
		return added;
	}
}
