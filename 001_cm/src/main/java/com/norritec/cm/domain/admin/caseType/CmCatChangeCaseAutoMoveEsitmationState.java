package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Auto-transition contract for category change cases. invoke reads the case given to setCase, and
 * the getters then report the status it chose.
 */
public interface CmCatChangeCaseAutoMoveEsitmationState
		extends
			BusinessComponent,
			AutoTransitionAlgorithmSpot {

	/**
	 * Get resulting case status for transitioning, given current status of
	 * ToDoCase. If the returned case status is the same as ToDoCase's current
	 * status, then the case remains in its current status.
	 * 
	 * If null is returned, the case entity remains in its current status.
	 * Return Type : CaseStatus
	 */
	CaseStatus getNextCaseStatus();

	/**
	 * Return Type : String
	 */
	String getNextTransCondition();

	/**
	 * Return Type : Bool
	 */
	Bool getShouldAutoTransition();

	/**
	 * Stores the case that invoke reads, so it must be called before invoke.
	 */
	public abstract void setCase(ToDoCase toDoCase);

	/**
	 * Invoke the algorithm.
	 */
	public abstract void invoke();
}
