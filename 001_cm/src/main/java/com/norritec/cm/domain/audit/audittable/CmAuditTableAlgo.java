package com.norritec.cm.domain.audit.audittable;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Combines a business component with the enter-status algorithm spot. The getters report the next
 * case status, transition condition and auto-transition flag.
 */
public interface CmAuditTableAlgo extends BusinessComponent, EnterStatusAlgorithmSpot {

    String getNextCaseStatus();

    String getNextTransCondition();

    Bool getShouldAutoTransition();

    void setCase(ToDoCase object);

    void setCaseOriginalStatus(CaseStatus object);

    String getOptionValue(String parm);

    String getUtilitySA(Account object);

    void invoke();

}
