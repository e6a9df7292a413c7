package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

/**
 * @PrimaryPackage fieldwork
 */

public abstract class CmFACreate_Gen extends AbstractAlgorithmComponent implements
	/**
	 * Implements CaseTypeEnterStatusAlgorithm
	 */
	CmFACreate {

	/**
	 * Retrieve parameter value from soft parameter - FAType.
	 */
	public final FieldActivityType getFAType() {
		// Index 0 is the only soft parameter here, and it must match the index given to
		// validateSoftEntityExists.
		String parmValue = getSoftParameter(0);

		FieldActivityType_Id parmId = new FieldActivityType_Id(parmValue);
		FieldActivityType FAType = parmId.getEntity();

		validateSoftEntityExists("FAType", 0, (EntityId) parmId, FAType);

		return FAType;
	}

	/**
	 * Verifies that parameters are of the proper type.
	 */
	protected final void validateParameterTypes() {
		// Resolving FAType here surfaces a bad parameter during validation rather than on first
		// use.
		getFAType();
	}
}
