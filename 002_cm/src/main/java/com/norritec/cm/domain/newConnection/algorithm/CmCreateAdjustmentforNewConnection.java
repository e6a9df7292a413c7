/*
 * Declares the new-connection adjustment algorithm as a business component that is also an
 * enter-status algorithm. It exposes the next-step getters, setCase and setCaseOriginalStatus for
 * case hand-over, and invoke to run it.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCreateAdjustmentforNewConnection extends BusinessComponent, EnterStatusAlgorithmSpot{
	
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();
}
