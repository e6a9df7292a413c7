package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm will check if an account has outstanding amount that is more than the configurable amount.
 */
public interface CmCACValidationForCustReqPDCOCase extends
		EnterStatusValidationAlgorithmSpot, BusinessComponent {
	/**
	 * This method is used to set the to do case.
	 * 
	 * @param todoCase The todo Case
	 */
	public void setCase(ToDoCase todoCase);

	/**
	 * This method is used to set the original case status. It is not used by this algorithm.
	 * 
	 * @param caseOriginalStatus The original case status
	 */
	public void setOriginalCaseStatus(CaseStatus caseOriginalStatus);

	/**
	 * This method is used for invoking the algorithm type
	 */
	public void invoke();
}
