package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Enter-status algorithm interface that also declares the next-status and auto-transition getters.
 */
public interface CmAttCorrReviewToDoCreation extends BusinessComponent,CaseTypeEnterStatusAlgorithmSpot{

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase arg0);
	
	void setCaseOriginalStatus(CaseStatus arg0);
	
	void invoke();
	

}
