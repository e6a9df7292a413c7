/*
 * Declares the enter-status form of the bill revision check. It takes the case and its original
 * status through setters before invoke, and it exposes next-status, transition-condition and
 * auto-transition getters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCheckBRStatusForOtsEnterStatus extends
        BusinessComponent,EnterStatusAlgorithmSpot{

    public String getNextCaseStatus();

    public String getNextTransCondition();

    public Bool getShouldAutoTransition();

    public void setCase(ToDoCase arg0);

    public void setCaseOriginalStatus(CaseStatus arg0);

    public void invoke();

}
