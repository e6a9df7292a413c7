/*
 * Business-component contract for an exit-status case algorithm: the case is supplied through
 * setCase and the next status through setNextCaseStatus, and invoke does the work.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmDeleteCaseChar extends BusinessComponent, ExitStatusAlgorithmSpot {

	//ExitStatusAlgorithmSpot 
	public void setCase(ToDoCase paramToDoCase);

	public void setNextCaseStatus(CaseStatus paramCaseStatus);


	//CMDeleteCaseChar
	public void invoke();

}
