/*
 * Declares a case enter-status algorithm that has the standard next-status, transition and case
 * setters and invoke, and also exposes createAdjustment, which takes an SA id, an adjustment type
 * and an amount as strings and returns a string.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAdjustSecAmtForSMPostpaidToPrepared extends
		BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase parm1);

	public void setCaseOriginalStatus(CaseStatus parm1);

	public void invoke();

	// Creating Simple Adjustment
	public String createAdjustment(String adjSA, String adjType, String adjFee);
}
