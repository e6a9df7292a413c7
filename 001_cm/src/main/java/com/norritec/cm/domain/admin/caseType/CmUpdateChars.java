/*
 * Declares the enter-status algorithm contract for the characteristic update component. setCase
 * supplies the case and invoke performs the work; the other methods report the next status, the
 * transition condition and the auto-transition choice.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmUpdateChars extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	public String getNextCaseStatus();
	
	public String getNextTransCondition();
	
	public Bool getShouldAutoTransition();
	
	public void setCase(ToDoCase paramToDoCase);
	 
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);
	
	public void invoke();
	
}
