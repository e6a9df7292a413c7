package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Enter-status contract for cases. setCase and setCaseOriginalStatus give input before invoke, and
 * the getters report the result afterwards.
 */
public interface CmCharPopulationOpenAccessOnAcctandSPAlgoComp extends BusinessComponent,
		EnterStatusAlgorithmSpot
{

	/**
	 * Return the case status that this algorithm determined should be assigned to the Case when transitioning to a new
	 * activity.
	 */
	String getNextCaseStatus();

	/**
	 * Returns the code of the transition condition that should be used to transition to a new activity. Typically this
	 * is the name of the case status that should be transitioned to.
	 */
	String getNextTransCondition();

	Bool getShouldAutoTransition();

	/**
	 * paramToDoCase is an input parameter.
	 */
	void setCase(ToDoCase paramToDoCase);

	/**
	 * paramCaseStatus is an input parameter.
	 */
	void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	void invoke();
}
