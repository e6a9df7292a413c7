/*
 * Declares the contract for an enter-status algorithm on to-do cases. The case and its original
 * status go in through setters and invoke runs the algorithm. Getters report the next case status,
 * whether to auto-transition, and the next transition condition.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmSmsEmailsenderForWss extends BusinessComponent, EnterStatusAlgorithmSpot {

    public abstract void setCase(ToDoCase todoCase);

    public abstract String getNextCaseStatus();

    public abstract void invoke();

    public abstract Bool getShouldAutoTransition();

    public abstract String getNextTransCondition();

    public abstract void setCaseOriginalStatus(CaseStatus originalCaseStatus);

}
