/*
 * Declares the enter-status contract for a case algorithm. The case and its original status are
 * handed in, invoke does the work, and three getters report the next status, the transition
 * condition and the auto-transition flag.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Case type enter status algorithm.
 */

public interface CmPostNewCDvalueonSA extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase todoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();

}
