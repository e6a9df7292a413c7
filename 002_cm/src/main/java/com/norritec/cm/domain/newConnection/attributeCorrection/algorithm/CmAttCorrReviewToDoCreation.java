/*
 * Declares an enter-status case algorithm's contract: the case and its original status are handed
 * in through setters before invoke, and getters report the next status, transition condition and
 * auto-transition flag.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAttCorrReviewToDoCreation extends BusinessComponent,EnterStatusAlgorithmSpot{

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase arg0);
	
	void setCaseOriginalStatus(CaseStatus arg0);
	
	void invoke();
	

}
