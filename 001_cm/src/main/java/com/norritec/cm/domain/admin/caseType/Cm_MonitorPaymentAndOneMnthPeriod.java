/*
 * Declares an enter-status algorithm component for a to-do case. A caller passes in the case and
 * its original status through the setters and then runs invoke. Afterwards it can read the next
 * status, the transition condition and the auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface Cm_MonitorPaymentAndOneMnthPeriod extends
		BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();
	
	public void setCase(ToDoCase newCase);

    public void setCaseOriginalStatus(CaseStatus newCaseStatus);

    public void invoke();

}
