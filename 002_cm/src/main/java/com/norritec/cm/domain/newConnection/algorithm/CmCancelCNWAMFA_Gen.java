/*
 * Base for the field activity cancel algorithm. It exposes one soft parameter, a field activity
 * type, as an entity. validateParameterTypes resolves it, so a missing or unknown type is reported
 * during parameter validation.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

public abstract class CmCancelCNWAMFA_Gen extends AbstractAlgorithmComponent
		implements CmCancelCNWAMFA {

	protected CmCancelCNWAMFA_Gen() {
		// Default empty constructor.
	}

	/**
	 * Reads parameter slot 0, loads the entity and has validateSoftEntityExists check it before
	 * returning it.
	 */
	public final FieldActivityType getFieldActivityType() {
		String idValue = getSoftParameter(FIELD_ACTIVITY_TYPE);
		FieldActivityType_Id id = new FieldActivityType_Id(idValue);
		FieldActivityType fieldActivityType = id.getEntity();
		validateSoftEntityExists("FieldActivityType", FIELD_ACTIVITY_TYPE, (EntityId) id,
				fieldActivityType);
		return fieldActivityType;
	}

	@Override
	protected final void validateParameterTypes() {
		getFieldActivityType();
	}

	private static final int FIELD_ACTIVITY_TYPE = 0;
}
