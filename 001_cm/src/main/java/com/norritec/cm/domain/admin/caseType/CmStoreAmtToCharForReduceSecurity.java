/*
 * Declares an enter-status case algorithm that stores an amount as a case characteristic, with
 * setters for the case and original status, invoke and status getters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmStoreAmtToCharForReduceSecurity
	extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase paramToDoCase);

	void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	void invoke();

}
