/*
 * Business-component contract for an enter-status case algorithm that generates an off-cycle bill,
 * restating the spot's transition getters, case setters and invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmGenerateOffCycleBill extends BusinessComponent,
		EnterStatusAlgorithmSpot {
	
	
	public String getNextCaseStatus();
	
	
	public String getNextTransCondition();
	
	
	public Bool getShouldAutoTransition();
	
	
	public void setCase(ToDoCase paramToDoCase);
	
	
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);
	
	
	/**
	 * The work entry point, called after setCase has supplied the case.
	 */
	public void invoke();
}
