package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * 
 * This algorithm is to check the Meter Type associated with the Account on ToDo
 * exist in the Param
 */
public interface CmValidateMeterType extends BusinessComponent, EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();

	/**
	 * Returns the meter type of the first installed meter found for the account, or null if there
	 * is none. Because it is on the interface, it can be called outside invoke.
	 */
	public String getMtrTypeCd(String accountId);

}
