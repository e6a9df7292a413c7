package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm gets invoked when the ToDoCase enters a status.
 * It adds the person's name as case and person characteristic.
 */
public interface CmAddPersonChar extends BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 * The case framework reads these outcome accessors after invoke. The implementation returns
	 * null from all three.
	 */
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDocase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();
}
