/*
 * Declares an enter-status algorithm component that takes a to-do case and its original status
 * through setters and runs on invoke. It then exposes the next status, the transition condition
 * and whether to auto-transition.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface Cm_OTSRegistrationFees extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

    public void setCase(ToDoCase newCase);

    public void setCaseOriginalStatus(CaseStatus newCaseStatus);

    public void invoke();

}
