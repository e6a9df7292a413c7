package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This business component is customized in order to check the required fields for different Change Types in Change case
 * 
 *
 */
public interface CMDataCorrectionRequiredFields extends BusinessComponent, EnterStatusValidationAlgorithmSpot {
	
	/**
	 * setCase runs before invoke. setOriginalCaseStatus belongs to the enter-status validation
	 * contract, and the implementation ignores it.
	 */
	public void setCase(ToDoCase arg0);
	
	public void setOriginalCaseStatus(CaseStatus originalCaseStauts);
	
	public void invoke();
}
