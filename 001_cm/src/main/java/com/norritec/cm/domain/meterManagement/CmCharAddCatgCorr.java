/*
 * Declares the contract of a case enter-status validation component: setCase supplies the case
 * that invoke acts on, while getSAId and getMtrConfigTypeCd resolve an account's service agreement
 * id and installed meter type code. CmCharAddCatgCorr_Impl implements it through
 * CmCharAddCatgCorr_Gen.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCharAddCatgCorr extends
        BusinessComponent, EnterStatusValidationAlgorithmSpot {
        public void setCase(ToDoCase paramToDoCase);

    public void setOriginalCaseStatus(CaseStatus paramCaseStatus);

    public void invoke();

    public String getSAId(Account account);
	 
	 public String getMtrConfigTypeCd(String acctId);
}
