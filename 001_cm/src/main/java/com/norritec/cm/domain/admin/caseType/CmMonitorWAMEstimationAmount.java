/*
 * Declares the exit-status validation contract for a case: the case and its previous status are
 * handed in through the two setters, and then invoke is called to run the check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 *Monitor WAM Estimation Charge
 */
public interface CmMonitorWAMEstimationAmount extends BusinessComponent,ExitStatusValidationAlgorithmSpot {
	public void setCase(ToDoCase toDoCase);
	public void setPreviousCaseStatus(CaseStatus caseStatus);
	public void invoke();
}
