package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/***********************************************************************************
Program Name : CmValidateActiveDiscoonectionAndSeveranceAlgComp
Business Functionality	:	 Validates on entering a case status that the account has no other
										active case of the configured case types, exactly one active
										electric service agreement and no active severance process.
Executed as			:	Enter Status Validation Algorithm Spot
                  
Algorithm Parameter	:	
										1)Credit & Collection Case Type 1
										2)Credit & Collection Case Type 2
										3)Credit & Collection Case Type 3
										4)Credit & Collection Case Type 4
*************************************************************************************/
public interface CmValidateActiveDiscoonectionAndSeveranceAlgComp extends BusinessComponent,
		EnterStatusValidationAlgorithmSpot {

	/**
	 * Must be called before invoke, which reads the case's status and account.
	 */
	void setCase(ToDoCase caseParm);

	/**
	 * The implementation accepts the original status but does not use it.
	 */
	void setOriginalCaseStatus(CaseStatus originalCaseStatus);

	/**
	 * Adds an error for each failed check rather than stopping at the first one.
	 */
	void invoke();
}
