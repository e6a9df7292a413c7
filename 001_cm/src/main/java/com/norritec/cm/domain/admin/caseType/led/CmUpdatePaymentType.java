/*
 * Declares the contract for an enter-status case algorithm: setters for the case and its original
 * status, an invoke entry point, and getters for the next status, the transition condition and the
 * auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmUpdatePaymentType extends BusinessComponent, EnterStatusAlgorithmSpot {

	void setCase(ToDoCase toDoCase);
	void setCaseOriginalStatus(CaseStatus caseStatus);
	void invoke();
	String getNextCaseStatus();
	String getNextTransCondition();
	Bool getShouldAutoTransition();
}
