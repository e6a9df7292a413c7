/*
 * Declares the calls of an enter-status case algorithm: setters supply the case and its original
 * status, invoke runs it, and getters report the next status, the transition condition and the
 * auto-transition flag.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmMeterCtPtRatio extends BusinessComponent, EnterStatusAlgorithmSpot {

    public String getNextCaseStatus();

    public String getNextTransCondition();

    public Bool getShouldAutoTransition();

    public void setCase(ToDoCase case1);

    public void setCaseOriginalStatus(CaseStatus status);

    public void invoke();
}
