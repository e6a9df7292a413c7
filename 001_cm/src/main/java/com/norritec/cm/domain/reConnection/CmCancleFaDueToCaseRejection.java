/*
 * Declares the enter-status entry points for cancelling field activities: three result getters,
 * setters for the case and its original status, and invoke. The _Gen class reads its two soft
 * parameters without any required-value check.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Case enter-status algorithm for cancelling field activities.
 */
public interface CmCancleFaDueToCaseRejection extends BusinessComponent,
		EnterStatusAlgorithmSpot {
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();
}
