/*
 * Declares a case auto-transition algorithm whose next status is a CaseStatus entity rather than a
 * status code string, plus a printName method beyond the spot's own members.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAkyCaseAutoTran extends BusinessComponent,
    AutoTransitionAlgorithmSpot {

  
	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	
	public Bool getShouldAutoTransition();

	
	public void setCase(ToDoCase newToDoCase);
	
	public void invoke();
	public void printName();

}
