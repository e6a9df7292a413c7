/*
 * Declares an enter-status validation component for a to-do case: setCase supplies the case, the
 * two status setters supply the original and previous case statuses, and invoke runs the check
 * against whatever was set beforehand.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCheckMeterStatus extends BusinessComponent, EnterStatusValidationAlgorithmSpot{


	/*
	 * Method to set parent todo case
	 */
	public void setCase(ToDoCase todoCase);

	public void setOriginalCaseStatus(CaseStatus originalCaseStatus);

	public void setPreviousCaseStatus(CaseStatus previousCaseStatus);

	/*
	 * Method to Invoke Enter Status Validation Algorithm
	 */

	public void invoke();

}
