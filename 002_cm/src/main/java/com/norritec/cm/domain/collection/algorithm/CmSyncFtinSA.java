/*
 * Contract for an algorithm run when a to-do case enters a status: the case and its prior status
 * are set before invoke, and the next status, transition condition and auto-transition flag are
 * read afterwards.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSyncFtinSA extends BusinessComponent, EnterStatusAlgorithmSpot {

    String getNextCaseStatus();

    String getNextTransCondition();

    Bool getShouldAutoTransition();

    void setCase(ToDoCase toDoCase);

    void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

    void invoke();
}
