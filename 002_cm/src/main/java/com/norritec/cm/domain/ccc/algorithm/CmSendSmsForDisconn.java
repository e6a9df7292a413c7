package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
* When a case enters a status, send a disconnection notice SMS to the person's mobile.
*/

public interface CmSendSmsForDisconn
		extends
			 BusinessComponent, EnterStatusAlgorithmSpot {
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	/**
	 * Implementations read the case's person and account here, so setCase must be called first.
	 */
	void invoke();
}
