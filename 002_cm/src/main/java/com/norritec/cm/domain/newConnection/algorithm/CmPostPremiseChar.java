package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Contract for a case type exit-status algorithm. setCase must be called before invoke.
 */
public interface CmPostPremiseChar extends
			BusinessComponent,
			CaseTypeExitStatusAlgorithmSpot {
	
	public void setCase (ToDoCase paramToDoCase);
	public void setNextCaseStatus (CaseStatus paramCaseStatus);
	public void invoke ();


}
