/*
 * Contract for an enter-status algorithm on a To Do case: the case and its original status come in
 * through setters, and invoke does the work.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmGenOffCycleBillAugmt extends BusinessComponent,EnterStatusAlgorithmSpot{

	/**
	 * Returns a status code String rather than a CaseStatus entity.
	 */
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase arg0);
	
	public void setCaseOriginalStatus(CaseStatus arg0);
	
	public void invoke();

}
