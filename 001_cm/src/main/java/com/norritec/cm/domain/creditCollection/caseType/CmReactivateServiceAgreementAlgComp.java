package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * <p>
 * Case enter status algorithm that reinstates pending-stop electric service
 * agreements of the case's account and their SASPs.
 */
public abstract interface CmReactivateServiceAgreementAlgComp extends BusinessComponent
        , EnterStatusAlgorithmSpot {
    /**
     * These are enter-status callbacks. The implementation returns null from the three getters and
     * does its work in invoke, on the case given to setCase.
     */
    String getNextCaseStatus();

    String getNextTransCondition();

    Bool getShouldAutoTransition();

    void setCase(ToDoCase toDoCase);

    void setCaseOriginalStatus(CaseStatus caseStatus);

    void invoke();
}
