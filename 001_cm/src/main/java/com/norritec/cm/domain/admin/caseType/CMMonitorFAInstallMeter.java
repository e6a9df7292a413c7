/*
 * Declares the enter-status algorithm contract for checking install-meter field activities: the
 * case is passed in by setCase, and invoke does the check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMMonitorFAInstallMeter extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase todoCase);
	
	public void setCaseOriginalStatus(CaseStatus caseStatus);
	
	/**
	 * The implementation reports its findings by adding errors, not through a return value.
	 */
	public void invoke();
}
