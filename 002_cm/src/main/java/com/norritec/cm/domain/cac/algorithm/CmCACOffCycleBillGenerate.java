package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Case enter status algorithm that generates an off cycle bill for the adjustment ids stored on the case.
 */

public interface CmCACOffCycleBillGenerate extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	/**
	 * setCase must be called before invoke, which reads the account and characteristics of this
	 * case.
	 */
	public void setCase(ToDoCase todoCase);

	/**
	 * Part of the enter status contract. The implementation ignores the value.
	 */
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	public void invoke();

}
