/*
 * Declares an enter-status algorithm for a to-do case. The caller supplies the case and its
 * original status, runs invoke, then reads the next status, the transition condition and the
 * auto-transition flag.
 */
package com.norritec.cm.domain.item.device.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Check next due date at meter as given in characteristics
 */
public interface CmPostNextDateCheckingAtMeterChar extends BusinessComponent, EnterStatusAlgorithmSpot {
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	/**
	 * invoke reads characteristics from this case without a null check, so setCase must come
	 * first.
	 */
	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();
}
