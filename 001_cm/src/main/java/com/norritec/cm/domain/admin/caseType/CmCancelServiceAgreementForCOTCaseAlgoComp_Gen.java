/*
 * getCaseTypeInput reads soft parameter 0 as a case type id, reports a required-parameter error
 * when it is null, and checks that the case type entity exists before returning it.
 * validateParameterTypes performs that same read, so the check also runs during parameter
 * validation.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

public abstract class CmCancelServiceAgreementForCOTCaseAlgoComp_Gen extends AbstractAlgorithmComponent
	implements CmCancelServiceAgreementForCOTCaseAlgoComp {

	/**
	* Returns the "Case Type Input" parameter.
	*/
	public final CaseType getCaseTypeInput() {
		String idValue = getSoftParameter(0);

		if (idValue == null) {
			reportRequiredParameter("caseTypeInput", 0);
		}

		CaseType_Id id = new CaseType_Id(idValue);
		CaseType caseTypeInput = id.getEntity();
		validateSoftEntityExists("caseTypeInput", 0, id, caseTypeInput);

		return caseTypeInput;
	}

	protected final void validateParameterTypes() {
		getCaseTypeInput();
	}
}
