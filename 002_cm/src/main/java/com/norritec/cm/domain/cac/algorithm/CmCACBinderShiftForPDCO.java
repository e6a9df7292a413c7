/*
 * Declares the binder-shift enter-status algorithm as a business component. The spot's methods are
 * repeated here: callers set the case and then invoke, and can read the next status and transition
 * values afterwards.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACBinderShiftForPDCO extends BusinessComponent, EnterStatusAlgorithmSpot {
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase caseParm);

	void setCaseOriginalStatus(CaseStatus caseStatusParm);

	void invoke();
}
