/*
 * Declares the enter-status algorithm contract for batch control replication: setCase and
 * setCaseOriginalStatus hand in the case context, invoke performs the copying, and the three
 * getters report the case transition.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmReplicateBatchControl extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	public String getNextCaseStatus();
	
	public String getNextTransCondition();

	
	public Bool getShouldAutoTransition();

	
	public void setCase(ToDoCase newCase);

	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);
	

	public void invoke();
	
	
	
	
}
