package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Contract for an auto-transition case algorithm. setCase comes before invoke, and the next status
 * and auto-transition flag are read after it.
 */
public interface CmProcessForLoadApprovalUntagged extends
			BusinessComponent,
			CaseTypeAutoTransitionAlgorithmSpot {
	
	public CaseStatus getNextCaseStatus ();
	public String getNextTransCondition ();
	public Bool getShouldAutoTransition ();
	public void setCase (ToDoCase paramToDoCase);
	public void invoke ();


}
