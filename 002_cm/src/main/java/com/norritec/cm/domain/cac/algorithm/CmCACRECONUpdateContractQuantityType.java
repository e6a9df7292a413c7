package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm will look up into Contract Quantities of the Establishment Service Agreement for same quantity type if exists then update else create a new one
 */
public  interface CmCACRECONUpdateContractQuantityType
	extends
		BusinessComponent,
		EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase( ToDoCase aCase );

	public void setCaseOriginalStatus( CaseStatus caseStatus );

	/**
	 * Runs when the case enters the status that this algorithm is attached to. The case must be
	 * supplied through setCase beforehand.
	 */
	public void invoke();
}
