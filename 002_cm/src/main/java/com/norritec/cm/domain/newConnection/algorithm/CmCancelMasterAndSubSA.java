/*
 * Contract for the master cancel case algorithm. It merges the business-component and enter-status
 * spot interfaces and restates their methods.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCancelMasterAndSubSA extends BusinessComponent, EnterStatusAlgorithmSpot {

    String getNextCaseStatus();

    String getNextTransCondition();

    Bool getShouldAutoTransition();

    void setCase(ToDoCase arg0);

    void setCaseOriginalStatus(CaseStatus arg0);

    void invoke();
}
