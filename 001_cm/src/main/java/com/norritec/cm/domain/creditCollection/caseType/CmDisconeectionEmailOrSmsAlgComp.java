package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * <p>
 * Case enter status algorithm that sends a disconnection SMS and/or email
 * to the customer of the case's account.
 */
public abstract interface CmDisconeectionEmailOrSmsAlgComp extends BusinessComponent
        , EnterStatusAlgorithmSpot {
    /**
     * These are enter-status callbacks. The implementation returns null from the three getters and
     * acts only in invoke, on the case passed to setCase.
     */
    String getNextCaseStatus();

    String getNextTransCondition();

    Bool getShouldAutoTransition();

    void setCase(ToDoCase toDoCase);

    void setCaseOriginalStatus(CaseStatus caseStatus);

    void invoke();
}
