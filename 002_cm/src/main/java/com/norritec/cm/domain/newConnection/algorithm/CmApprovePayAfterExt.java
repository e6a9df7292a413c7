package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Enter-status algorithm of a case type, configured with a bill
 * characteristic type and an off cycle bill id characteristic type.
 */
public interface CmApprovePayAfterExt extends BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 * The case framework reads these outcome accessors after invoke, once the case and its
	 * original status have been set.
	 */
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDocase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();

}
