/*
 * Contract for a case enter-status validation algorithm: the case and its original status are
 * supplied first, then invoke runs. It also declares two lookups that return an account's
 * outstanding amounts as ICU BigDecimal values.
 */
package com.norritec.cm.domain.reConnection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmReConnCaseRegValidation extends BusinessComponent, EnterStatusValidationAlgorithmSpot
{
    public void setCase(ToDoCase toDoCase);

    public void setOriginalCaseStatus(CaseStatus caseStatus);

    public void invoke();

    public BigDecimal getOutStandingAmount(Account_Id accountId);

    public BigDecimal getSAsOutStandAmt(Account_Id accountId);

}
