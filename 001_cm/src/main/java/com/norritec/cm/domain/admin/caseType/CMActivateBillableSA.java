package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @Custom.Logic Activates the Billable Service Agreement for the given where clause.
 * 
 */
public interface CMActivateBillableSA extends BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 * The implementation reads the account from the case stored by setCase, so setCase has to be
	 * called before invoke.
	 */
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus caseStatus);

	/**
	 * @Custom.Logic Activates the Billable Service Agreement for the given where clause.
	 */
	public void invoke();
}
