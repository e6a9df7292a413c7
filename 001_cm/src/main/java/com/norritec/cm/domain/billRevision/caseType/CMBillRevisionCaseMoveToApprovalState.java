/*
 * Declares an enter-status algorithm for bill revision cases that takes a case and its original
 * status, runs through invoke, and reports the next status as a string, a transition condition and
 * an auto-transition flag.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Bill Revision Approval: Move Case to Next Approval State
 * 
 */
public interface CMBillRevisionCaseMoveToApprovalState extends BusinessComponent, EnterStatusAlgorithmSpot {

    String getNextCaseStatus();

    String getNextTransCondition();

    Bool getShouldAutoTransition();

    void setCase(ToDoCase toDoCase);

    void invoke();

    void setCaseOriginalStatus(CaseStatus caseStatus);
}
