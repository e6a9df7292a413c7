/*
 * Declares an enter-status case algorithm. It is given the case and its original status and run
 * with invoke, then asked for the next status, the transition condition and whether to move the
 * case on automatically.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCreateProcFeeAdjustment extends
		BusinessComponent,
		EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	public void invoke();

}
