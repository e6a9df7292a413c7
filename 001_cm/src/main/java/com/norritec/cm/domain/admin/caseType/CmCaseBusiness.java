/*
 * Declares the enter status validation algorithm that CmCaseBusiness_Impl implements: the caller
 * hands over the case and the original status, then calls invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCaseBusiness extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

 public void setCase(ToDoCase toDo);
	
	public void setOriginalCaseStatus(CaseStatus originaltatus);
	
	public void invoke();
	
}
