package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm will check for min/max and total load.
 * Algorithm Type CMCHKLD Validation Scripts Parameter Definition Name : TOLERANCE
 * Valid Values : Percentage value for expanding/Contracting water load Tolerance : 10
 */
public interface CMCHKLD extends BusinessComponent, ExitStatusValidationAlgorithmSpot {
	
	/**
	 * Receives the case whose APLOAD and AVL_LOAD characteristics invoke validates.
	 */
	@Override
	public void setCase(ToDoCase paramToDoCase);

	@Override
	public void setPreviousCaseStatus(CaseStatus paramCaseStatus);

	/**
	 * Reports problems through added errors rather than a return value.
	 */
	@Override
	public void invoke();

}
