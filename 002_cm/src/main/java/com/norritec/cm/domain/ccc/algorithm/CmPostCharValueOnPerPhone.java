package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm is invoked on exit status of a case type.
 * It fetches the value of case characteristic MOBUPDT and, if not empty,
 * adds it as a phone of type MOB to the person of the case.
 */
public interface CmPostCharValueOnPerPhone extends BusinessComponent,
		ExitStatusAlgorithmSpot {
	/**
	 * setCase must be called before invoke, which adds the MOBUPDT value as a MOB phone to the
	 * case's person.
	 */
	void setCase(ToDoCase todoCase);

	void setNextCaseStatus(CaseStatus caseStatus);

	void invoke();

}
