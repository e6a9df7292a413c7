package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Defines the type of BusinessComponent and BusinessObjectComponent algorithms that can be plugged-in to the
 * CmPaymentMonitorSCC algorithm type.
 */
public interface CmPaymentMonitorSCC extends BusinessComponent,

AutoTransitionAlgorithmSpot {
	/**
	 * Auto-transition contract: after invoke, getShouldAutoTransition tells whether to move the
	 * case and getNextCaseStatus gives the target status.
	 */
	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	/**
	 * Sets the case to which the algorithm will be applied.
	 */
	public void setCase(ToDoCase todoCase);

	public void invoke();

}
