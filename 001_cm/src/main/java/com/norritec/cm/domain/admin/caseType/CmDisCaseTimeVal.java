/*
 * Business-component contract for an enter-status validation algorithm. It combines setters for
 * the case and its original status with invoke, which runs the validation.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmDisCaseTimeVal extends BusinessComponent, EnterStatusValidationAlgorithmSpot {
	//root Interface
	public void setCase(ToDoCase paramToDoCase);
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus);


	//CmDisCaseTimeVal
	public void invoke();

}
