/*
 * Declares an enter-status algorithm contract for a to-do case. Besides the usual case setters,
 * invoke and next-status getters, it exposes two account lookups: an outstanding amount as an ICU
 * BigDecimal and whether a BX transaction exists.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmOTS2020AmountPostOnCharsAlgoComp extends BusinessComponent, EnterStatusAlgorithmSpot {
    String getNextCaseStatus();

    String getNextTransCondition();

    Bool getShouldAutoTransition();

    void setCase(ToDoCase toDoCase);

    void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

    void invoke();

    BigDecimal getOutstngAmnt(String accountId);

    boolean getBXExist(String accountId);
}
