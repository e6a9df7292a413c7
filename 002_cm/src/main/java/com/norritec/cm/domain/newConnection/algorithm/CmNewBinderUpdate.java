/*
 * Declares the contract for the binder-update enter-status algorithm: it combines
 * BusinessComponent with EnterStatusAlgorithmSpot, restating the spot's methods and adding invoke,
 * where the implementing class does its work.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmNewBinderUpdate extends BusinessComponent, EnterStatusAlgorithmSpot {

	public void invoke();

	@Override
	public String getNextCaseStatus();

	@Override
	public String getNextTransCondition();

	@Override
	public Bool getShouldAutoTransition();

	/**
	 * Supplies the case the algorithm acts on.
	 */
	@Override
	public void setCase(ToDoCase paramToDoCase);

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);
}
