package com.norritec.cm.domain.reConnection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Auto-transition spot for a to-do case. Beside the spot methods it exposes helpers that check
 * field activity status, read a field activity id from case characteristics, check agreement dues
 * and sum outstanding amounts for an account. BigDecimal here is the ICU type, not java.math.
 */
public interface CmNcRcCaseMonitor extends BusinessComponent, AutoTransitionAlgorithmSpot {

    /**
     * getNextCaseStatus
     * 
     * @return CaseStatus
     */
    public CaseStatus getNextCaseStatus();

    /**
     * getNextTransCondition
     * 
     * @return String
     */
    public String getNextTransCondition();

    /**
     * getShouldAutoTransition
     * 
     * @return Bool
     */
    public Bool getShouldAutoTransition();

    /**
     * setCase
     * 
     * @param arg0
     */
    public void setCase(ToDoCase arg0);

    /**
     * invoke
     */
    public void invoke();

    /**
     * checkFaStatus
     * 
     * @param arg0
     * @return Bool
     */
    public Bool checkFaStatus(ToDoCase arg0);

    /**
     * getCaseChars
     * 
     * @param arg0
     * @return FieldActivity_Id
     */
    public FieldActivity_Id getCaseChars(ToDoCase arg0);

    /**
     * checkSADues
     * 
     * @param arg0
     * @return Bool
     */
    public Bool checkSADues(ToDoCase arg0);

    /**
     * getOutStandingAmount
     * 
     * @param arg0
     * @return BigDecimal
     */
    public BigDecimal getOutStandingAmount(Account_Id arg0);

    /**
     * getSAsOutStandAmt
     * 
     * @param arg0
     * @return BigDecimal
     */
    public BigDecimal getSAsOutStandAmt(Account_Id arg0);

}
