package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Validate Rebate Bill Revision Case if user is 'JE' and sanction load is uptop 10KW of Purpose Of Supply = 'LMV1'
 * 
 * Java Class Name for CmBRJEValidation Algorithm
 *
 * @Spot-Driven
 */
public interface CmBRJEValidation extends BusinessComponent, ExitStatusValidationAlgorithmSpot {

  	/**	Defining the setter method for variable: toDoCase	*/
  	public void setCase(ToDoCase paramToDoCase1);

  	/**	Defining the setter method for variable: previousCaseStatus	*/
  	public void setPreviousCaseStatus(CaseStatus paramCaseStatus2);

  	/**
	 * Main entry point for the Algorithm.
	 */
  	public void invoke();
}
