/*
 * Contract for an auto-transition case algorithm. Implementations are given the case through
 * setCase before invoke, and the getters then return what invoke decided.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmBillRevisionRightstoJE extends BusinessComponent, AutoTransitionAlgorithmSpot {

	/**
	 * Returns a CaseStatus entity, unlike the String status codes of the enter-status contracts in
	 * this package.
	 */
	CaseStatus getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase paramToDoCase);

	void invoke();

}
