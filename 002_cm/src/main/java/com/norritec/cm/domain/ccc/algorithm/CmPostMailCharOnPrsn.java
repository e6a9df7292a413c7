package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm is invoked on exit status of a case type.
 * It fetches value from case characteristic MAILUPDT and if it is not blank then
 * it updates the email address of the person with that value
 * 
 */

public interface CmPostMailCharOnPrsn extends BusinessComponent,
		ExitStatusAlgorithmSpot {

	/**
	 * setCase must be called before invoke, which copies the MAILUPDT value into the email address
	 * of the case's person.
	 */
	void setCase(ToDoCase todoCase);

	void setNextCaseStatus(CaseStatus caseStatus);

	void invoke();

}
