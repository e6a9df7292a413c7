package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @apiNote This Algorithm monitors the payment of the demand raised through
 * 			the off cycle bill. If the bill due date has passed the case is moved
 * 			to the reject status, if the payment is found it is moved to the pay done status.
 */
public interface CmMonitorPaymentforDemand extends BusinessComponent , AutoTransitionAlgorithmSpot  { 
	 
	/**
	 * These are read after invoke(): the status to move to and whether to auto-transition. setCase
	 * must be called before invoke.
	 */
	CaseStatus getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase args0);

	void invoke();

}
