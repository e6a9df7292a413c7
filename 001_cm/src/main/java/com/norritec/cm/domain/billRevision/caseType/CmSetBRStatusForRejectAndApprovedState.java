/*
 * Declares the enter-status algorithm methods for the bill revision status update. setCase
 * supplies the to-do case that invoke reads, and setCaseOriginalStatus passes the case's earlier
 * status.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSetBRStatusForRejectAndApprovedState extends
		BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase aCase);

	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	public void invoke();

}
