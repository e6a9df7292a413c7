/*
 * Declares an enter-status algorithm for a to-do case: setCase and setCaseOriginalStatus supply
 * its inputs, invoke runs it, and the getters report the next status code, the transition
 * condition and whether to transition automatically.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACAssignToDoEntryAlgComp extends BusinessComponent, EnterStatusAlgorithmSpot {
    String getNextCaseStatus();

    String getNextTransCondition();

    Bool getShouldAutoTransition();

    void setCase(ToDoCase toDoCase);

    void setCaseOriginalStatus(CaseStatus caseStatus);

    void invoke();
}
