/*
 * Declares the enter-status algorithm contract for an OTS case registration check. The case and
 * its original status are set, and then invoke runs. Getters expose the next status, the
 * transition condition and the auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Enter status algorithm validating an OTS case registration.
 */
public interface CmValidateOTSCaseReg extends BusinessComponent, EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();
}
