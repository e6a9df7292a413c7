/*
 * Declares a case exit-status algorithm component: setCase and setNextCaseStatus supply the case
 * and the status it moves to, then invoke runs the check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmRcPayCheck extends BusinessComponent, ExitStatusAlgorithmSpot {
    void setCase(ToDoCase toDoCase);

    void setNextCaseStatus(CaseStatus nextCaseStatus);

    void invoke();
}
