package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/*
 * Algorithm spot which contains a methods to validate the given case types exists or not
 */

public interface CmOpenCaseTypesValidation extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	//This method sets the case
	public void setCase(ToDoCase toDoCase);
	
	//This method sets the case original status
	public void setOriginalCaseStatus(CaseStatus caseStatus);
	
	//This method will implement the logic for the algorithm spot
	public void invoke();
}
