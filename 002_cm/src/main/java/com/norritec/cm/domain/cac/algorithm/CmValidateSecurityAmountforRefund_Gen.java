package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;

/**
 * Base class declaring one required soft parameter, saList, at sequence 0.
 */
public abstract class CmValidateSecurityAmountforRefund_Gen extends
	AbstractAlgorithmComponent implements CmValidateSecurityAmountforRefund {

	/** Service Agreement List */
	private static final String SA_LIST = "saList";
  
	public CmValidateSecurityAmountforRefund_Gen() {
	}

	/**
	 * Return the value of the parameter 'saList'
 	 * with an input parameter sequence of 0.
	 */
	public final String getSaList(){
	String result = getSoftParameter(0);
	// An absent parameter is reported against its name and sequence as a missing required
	// parameter.
	if (result == null) {
		reportRequiredParameter(SA_LIST, 0);
	}
	return result;
	}

	@Override
	protected final void validateParameterTypes() {
	
		// Reading the parameter here makes a missing saList get reported when parameters are
		// validated, not only when it is first used.
		getSaList();
	}
	/* Do Nothing */
	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
	}
}
