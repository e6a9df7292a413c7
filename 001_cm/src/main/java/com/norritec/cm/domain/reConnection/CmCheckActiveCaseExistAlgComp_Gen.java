/*
 * Reads and checks the two case type soft parameters, at positions 0 and 1, that the active-case
 * check uses.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

public abstract class CmCheckActiveCaseExistAlgComp_Gen extends AbstractAlgorithmComponent
		implements CmCheckActiveCaseExistAlgComp {

	/**
	 * Resolves soft parameter 0 to a case type. A missing value is reported as a required
	 * parameter, and an id with no stored case type is handed to validateSoftEntityExists.
	 */
	public final CaseType getCaseType_1() {

		String idValue = getSoftParameter(0);
		if (idValue == null)
			reportRequiredParameter("caseType_1", 0);
		CaseType_Id id = new CaseType_Id(idValue);
		CaseType caseType_1 = (CaseType) id.getEntity();
		validateSoftEntityExists("caseType_1", 0, (EntityId) id, caseType_1);
		return caseType_1;
	}

	/**
	 * Same steps as getCaseType_1, applied to soft parameter 1.
	 */
	public final CaseType getCaseType_2() {

		String idValue = getSoftParameter(1);
		if (idValue == null)
			reportRequiredParameter("caseType_2", 1);
		CaseType_Id id = new CaseType_Id(idValue);
		CaseType caseType_2 = (CaseType) id.getEntity();
		validateSoftEntityExists("caseType_2", 1, (EntityId) id, caseType_2);
		return caseType_2;
	}

	/**
	 * Loads both parameters so that a missing or unknown case type is reported when parameters are
	 * validated.
	 */
	protected final void validateParameterTypes() {

		getCaseType_1();
		getCaseType_2();
	}

}
