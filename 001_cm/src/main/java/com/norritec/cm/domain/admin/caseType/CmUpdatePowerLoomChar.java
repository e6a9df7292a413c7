package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * 
 *         Algorithm to update the Customer Class and rate schedule for power
 *         loom rebate, based on the soft parameters nplmGT60, nplmLT60 and
 *         nplm.
 * 
 *         Algorithm - BEGIN
 * 
 */
public interface CmUpdatePowerLoomChar extends BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 * These methods restate the enter-status spot contract on the business component.
	 */
	@Override
	public abstract String getNextCaseStatus();

	@Override
	public abstract String getNextTransCondition();

	@Override
	public abstract Bool getShouldAutoTransition();

	public abstract void invoke();

	@Override
	public abstract void setCase(ToDoCase toDoCase);

	@Override
	public abstract void setCaseOriginalStatus(CaseStatus caseStatus);
}
