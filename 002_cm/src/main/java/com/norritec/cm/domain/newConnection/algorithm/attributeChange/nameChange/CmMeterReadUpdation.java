package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 *	Business interface of the meter read updation case exit status algorithm.
 */

public interface CmMeterReadUpdation extends BusinessComponent,CaseTypeExitStatusAlgorithmSpot {

	/**
	 * Receives the case that the exit status algorithm works on when invoke runs.
	 */
	void setCase(ToDoCase toDoCase);


	void setNextCaseStatus(CaseStatus nextCaseStatus);


	void invoke();
}
