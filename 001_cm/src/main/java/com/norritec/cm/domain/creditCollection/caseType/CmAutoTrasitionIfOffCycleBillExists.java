package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Auto-transition algorithm that checks whether an off-cycle bill exists for the case.
 */
public interface CmAutoTrasitionIfOffCycleBillExists extends BusinessComponent, AutoTransitionAlgorithmSpot {
	/**
	 * Gets the status the case should move to.
	 * @return The next case status.
	 */
	public CaseStatus getNextCaseStatus();

	/**
	 * Gets the transition condition.
	 * @return The next transition condition.
	 */
	public String getNextTransCondition();

	/**
	 * Gets whether the case should be transitioned automatically.
	 * @return Whether the case should auto-transition.
	 */
	public Bool getShouldAutoTransition();

	/**
	 * Sets the case.
	 * @param case0 the case to set
	 */
	public void setCase(ToDoCase case0);

	/**
	 * Runs the check for the case.
	 */
	public void invoke();
}
