/*
 * Declares a business component for a case type's exit-status validation spot. It receives the
 * case and its previous case status through setters, then runs invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmMonitorFee extends BusinessComponent, ExitStatusValidationAlgorithmSpot {


	public void setCase(ToDoCase paramToDoCase);

	public void setPreviousCaseStatus(CaseStatus arg0);

	public void invoke();

}
