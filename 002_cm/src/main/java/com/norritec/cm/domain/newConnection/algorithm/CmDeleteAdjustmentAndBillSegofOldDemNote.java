/*
 * Declares the calls an exit-status case algorithm takes: setCase and setNextCaseStatus supply the
 * case and the next status before invoke acts on them.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmDeleteAdjustmentAndBillSegofOldDemNote extends BusinessComponent, ExitStatusAlgorithmSpot {
	public void setCase(ToDoCase thtoDoCase);
	public void setNextCaseStatus(CaseStatus caseStatus);
	public void invoke();
}
