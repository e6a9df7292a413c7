package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @AlgorithmComponent ()
 */
public interface CmPrepaidConCheck extends 
	//#begin extensions ()
	BusinessComponent, EnterStatusValidationAlgorithmSpot
	//#end extensions
{
	/**
	 * @Algorithm
	 */
	public void setCase(ToDoCase todoCase);
	/**
	 * @Algorithm
	 */
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus);
	/**
	 * @Algorithm
	 */
	public void invoke();
	//begin methods
	//end methods
}
