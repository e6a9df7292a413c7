/*
 * Declares an enter-status case algorithm: the framework sets the case and its original status,
 * calls invoke, then may read the next status, the transition condition and the auto-transition
 * flag.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCreateOffCycleBillPartialpayment extends
		BusinessComponent, EnterStatusAlgorithmSpot {
	
	public void setCase(ToDoCase todoCase);
	public String getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);
	public void invoke();
}
