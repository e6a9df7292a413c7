/*
 * Declares the enter-status methods, from supplying the case to invoke, that a business component
 * of this kind provides.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmProcFeeAcdChargeCal extends BusinessComponent, EnterStatusAlgorithmSpot{

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	/**
	 * Supplies the case that invoke later reads.
	 */
	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus caseStatus);

	public void invoke();
}
