/*
 * Contract for an enter-status case algorithm. It receives the case through setCase and its
 * original status through setCaseOriginalStatus, then invoke runs. The three getters report any
 * follow-up status, transition condition and auto-transition choice.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCancelMeterReadAndAdjustmentForExpired extends BusinessComponent, EnterStatusAlgorithmSpot {

    /**
     * The status is a String code here, unlike the CaseStatus entity returned by
     * CmBillRevisionRightstoJE.
     */
    public abstract String getNextCaseStatus();

    public abstract String getNextTransCondition();

    public abstract Bool getShouldAutoTransition();

    public abstract void setCase(ToDoCase paramToDoCase);

    public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);

    public abstract void invoke();
}
