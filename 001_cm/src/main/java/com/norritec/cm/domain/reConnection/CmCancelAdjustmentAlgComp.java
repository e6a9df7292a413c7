package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Cancels the latest frozen adjustment of the configured type on the fee
 * service agreements of the case account, together with the adjustments
 * linked to it.
 */
public interface CmCancelAdjustmentAlgComp extends BusinessComponent,
		EnterStatusAlgorithmSpot {
	/**
	 * Returns null in the implementation, so no next status is supplied.
	 */
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	/**
	 * Supplies the case; it must be set before invoke, which reads its account.
	 */
	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	/**
	 * Runs the cancellation for the case given to setCase.
	 */
	void invoke();
}
