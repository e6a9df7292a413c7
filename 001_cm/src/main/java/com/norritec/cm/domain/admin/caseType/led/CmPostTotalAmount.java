/*
 * Declares an enter-status case algorithm. The framework hands over the case and its original
 * status, calls invoke, and can then ask for the next status, the transition condition and the
 * auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmPostTotalAmount extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase todoCase);
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);
	public void invoke();
}
