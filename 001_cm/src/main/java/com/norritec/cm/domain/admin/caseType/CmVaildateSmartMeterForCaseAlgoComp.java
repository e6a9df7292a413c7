package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Validating the Temporary Connection to be created on Prepaid Connection
 */
public interface CmVaildateSmartMeterForCaseAlgoComp extends BusinessComponent, com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot {

	/**
	 * This method sets the case bought into this algorithm.
	 * <P>
	 * @param newCase	The case
	 */
	public void setCase(ToDoCase newCase);

	/**
	 * This method sets the originating case status bought into this algorithm. This is the case status before the transition is executed.
	 * <P>
	 * @param originalCaseStatus	The originating case status
	 */
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus);

	/**
	 * This is the main method of this algorithm.
	 */
	public void invoke();
	
	/**
	 * Looks up the meter type code that invoke checks against the configured smart meter types.
	 * The implementation returns null when the account has no installed meter.
	 */
	public String getMtrTypeCd(String accountId);

	
}
