/*
 * Declares an enter-status case algorithm that validates a case: the case comes in through setCase
 * and its original status through setCaseOriginalStatus, and then invoke performs the check.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidateCaseStatus
    extends BusinessComponent, EnterStatusAlgorithmSpot {

    public String getNextCaseStatus();

    public String getNextTransCondition();

    public Bool getShouldAutoTransition();

    public void setCase(ToDoCase toDoCase);

    public void setCaseOriginalStatus(CaseStatus caseStatus);

    public void invoke();
}
