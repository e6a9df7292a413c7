/*
 * Declares the contract of an enter-status case algorithm as a business component: the five
 * enter-status spot methods are stated again alongside BusinessComponent.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMUpdateServiceCycleBasedOnBookNo
		extends BusinessComponent, EnterStatusAlgorithmSpot {
	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCase(ToDoCase toDoCase);

	public abstract void setCaseOriginalStatus(CaseStatus caseStatus);

	/**
	 * Called after setCase to do the algorithm's work.
	 */
	public abstract void invoke();
}
