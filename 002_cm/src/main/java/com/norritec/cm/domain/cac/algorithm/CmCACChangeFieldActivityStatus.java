/*
 * Declares the business component contract for a case enter-status algorithm: the transition
 * getters, the setters that receive the case and its original status, and invoke.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACChangeFieldActivityStatus extends BusinessComponent, EnterStatusAlgorithmSpot{

	public String getNextCaseStatus();
	
	public String getNextTransCondition();
	
	public Bool getShouldAutoTransition(); 

	public void setCase(ToDoCase newCase);

	public void setCaseOriginalStatus(CaseStatus originalStatus);

	public void invoke();
	
}
