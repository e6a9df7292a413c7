package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * 
 *         Algorithm that requires the total load of the case and prevents users
 *         of the JE group from handling the case when the total load is greater than 4.
 *
 * @AlgorithmComponent(componentDescription = "Validate JE Alogorithm")
 */
public interface CmValidateJEUser extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	/**
	 * Set reference to the case for which status transition is being done.
	 */
	public abstract void setCase(ToDoCase paramToDoCase);

	/**
	 * Set reference to the case status for which status transition is being done.
	 */
	public abstract void setOriginalCaseStatus(CaseStatus paramCaseStatus);

	/**
	 * Runs the algorithm to validation.
	 */
	public abstract void invoke();

}
