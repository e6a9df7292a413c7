/*
 * Exit-status plug-in contract for a case: setCase and setNextCaseStatus hand over the case and
 * its next status before invoke does the work.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCalculateSecAmtAlgoComp extends BusinessComponent, ExitStatusAlgorithmSpot {
    public void setCase(ToDoCase toDoCase);
    public void setNextCaseStatus(CaseStatus caseStatus);
    public void invoke();
}
