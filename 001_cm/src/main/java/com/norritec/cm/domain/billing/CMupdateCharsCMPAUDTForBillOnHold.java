/*
 * Contract for a case enter-status algorithm: the caller sets the to-do case and its original
 * status, calls invoke, then reads the next status, transition condition and auto-transition flag.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMupdateCharsCMPAUDTForBillOnHold extends BusinessComponent, EnterStatusAlgorithmSpot {
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase arg0);

	void setCaseOriginalStatus(CaseStatus arg0);

	void invoke();

}
