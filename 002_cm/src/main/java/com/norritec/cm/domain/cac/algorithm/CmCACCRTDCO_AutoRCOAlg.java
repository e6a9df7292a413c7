/*
 * Declares the contract for a case enter-status algorithm. The caller supplies inputs through
 * setCase and setCaseOriginalStatus, runs the work through invoke, and reads the outcome from the
 * next-status, transition-condition and auto-transition getters.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACCRTDCO_AutoRCOAlg extends BusinessComponent, EnterStatusAlgorithmSpot{

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();
}
