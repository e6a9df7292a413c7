/*
 * Exposes the algorithm's single soft parameter as a field activity type.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

public abstract class CmValidateMtrDuplicate_Gen extends AbstractAlgorithmComponent implements CmValidateMtrDuplicate {

	/**
	 * Reads soft parameter 0 and returns null when it is unset; otherwise it loads the type and
	 * lets validateSoftEntityExists check that it exists.
	 */
	public final FieldActivityType getFaType() {
		String idValue = this.getSoftParameter(0);
		if (idValue == null) {
			return null;
		}
		FieldActivityType_Id id = new FieldActivityType_Id(idValue);
		FieldActivityType faType = id.getEntity();
		validateSoftEntityExists("faType", 0, (EntityId) id, faType);
		return faType;
	}

	/**
	 * Parameter validation consists of resolving the type once.
	 */
	protected final void validateParameterTypes() {
		getFaType();
	}
}
