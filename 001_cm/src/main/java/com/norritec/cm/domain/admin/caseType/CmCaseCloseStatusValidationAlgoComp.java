/*
 * Declares the enter status validation that CmCaseCloseStatusValidationAlgoComp_Impl implements;
 * the case is passed with setCase before invoke runs, and the original status is also handed over.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm is seeded an Enter Status Validation algorithm.
 * 
 */
public interface CmCaseCloseStatusValidationAlgoComp extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

 public void setCase(ToDoCase toDo);
	
	public void setOriginalCaseStatus(CaseStatus originaltatus);
	

	public void invoke();
	
}
