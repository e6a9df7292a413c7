/*
 * Declares the business-component contract for a case enter-status plug-in that emails the case's
 * customer. Implementations receive the case through setCase, do their work in invoke, and answer
 * the transition questions through the three getters.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This plug-in contains code to send Email on WF status
 * @BusinessComponent
 */
public interface CmSendEmail extends BusinessComponent,EnterStatusAlgorithmSpot {

	public void invoke();
	public String getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase todoCase);
	public void setCaseOriginalStatus(CaseStatus arg0);
}
