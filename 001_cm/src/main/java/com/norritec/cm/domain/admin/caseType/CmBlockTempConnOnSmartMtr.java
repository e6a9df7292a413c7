package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Enter-status validation contract. Besides the case setters and invoke, implementations provide
 * getMtrTypeCd, which takes a meter id string and returns a string.
 */
public interface CmBlockTempConnOnSmartMtr extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	//Method will set the current case into the process class
	/**
	 * Uses the setCase method to put the todo case into an instance property.
	 * This will be the case being transitioned.
	 *
	 * @param paramToDoCase The todo case being transitioned.
	 * @see EnterStatusValidationAlgorithmSpot#setCase(ToDoCase)
	 */
	public  void setCase(ToDoCase paramToDoCase);
	/**
	 * Uses the setOriginalCaseStatus method to put the original case status into an instance property.
	 * This will be the original case status.
	 *
	 * @param paramCaseStatus The original case status.
	 * @see EnterStatusValidationAlgorithmSpot#setOriginalCaseStatus(CaseStatus)
	 */
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus);
	void invoke();
	String getMtrTypeCd(String mtrId);
}
