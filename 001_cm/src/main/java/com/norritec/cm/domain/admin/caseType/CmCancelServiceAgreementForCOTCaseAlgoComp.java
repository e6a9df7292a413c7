/*
 * Contract for an enter-status algorithm component that receives a case and its original status
 * through setters, runs invoke, and exposes the next case status, transition condition and
 * auto-transition flag through getters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * 
 * @BusinessComponent
 */
public interface CmCancelServiceAgreementForCOTCaseAlgoComp extends BusinessComponent, EnterStatusAlgorithmSpot{

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();
	
	public void setCase(ToDoCase theCase);

	public void setCaseOriginalStatus(CaseStatus caseStatus);
	
	public void invoke();
}
