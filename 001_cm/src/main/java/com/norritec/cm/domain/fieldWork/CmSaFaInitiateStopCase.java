/*
 * Defines an enter-status case algorithm: the case and its original status come in through
 * setters, invoke does the work, and three getters report the next status, transition condition
 * and auto-transition flag.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSaFaInitiateStopCase extends BusinessComponent, EnterStatusAlgorithmSpot  {
		
	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void invoke();
	
}
