/*
 * Declares an enter-status algorithm component for a to do case. Setters take the case and its
 * original status, getters report the next status, the transition condition and the
 * auto-transition flag, and invoke runs the work.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface Cm_RegistrationFeeForInstallment extends BusinessComponent, EnterStatusAlgorithmSpot {

    public void setCaseOriginalStatus(CaseStatus caseStatus);


    public Bool getShouldAutoTransition();


    public void setCase(ToDoCase todoCase);


    public String getNextCaseStatus();


    public String getNextTransCondition();


    public void invoke();

}
