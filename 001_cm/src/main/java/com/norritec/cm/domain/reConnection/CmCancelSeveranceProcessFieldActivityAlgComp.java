package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm cancels a severance process and field activity of an
 * account on the case transaction flow.
 */
public interface CmCancelSeveranceProcessFieldActivityAlgComp extends
		BusinessComponent, EnterStatusAlgorithmSpot {
	/**
	 * Returns null in the implementation, so no next status is supplied.
	 */
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	/**
	 * Supplies the case; its characteristics and account are read by invoke.
	 */
	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	/**
	 * Cancels the severance process, then the field activities, for the case.
	 */
	void invoke();
}
