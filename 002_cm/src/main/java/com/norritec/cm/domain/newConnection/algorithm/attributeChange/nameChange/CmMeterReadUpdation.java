/*
 * Business contract for a case exit-status algorithm that takes the case and the next status
 * before invoke runs.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 *	Business interface of the meter read updation case exit status algorithm.
 */

public interface CmMeterReadUpdation extends BusinessComponent,ExitStatusAlgorithmSpot {

	void setCase(ToDoCase toDoCase);


	void setNextCaseStatus(CaseStatus nextCaseStatus);


	void invoke();
}
