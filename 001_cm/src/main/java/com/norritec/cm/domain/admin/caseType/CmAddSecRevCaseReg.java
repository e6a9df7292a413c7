/*
 * Contract for an enter-status validation algorithm. The case and original status are handed in
 * through setters before invoke runs, and implementations also map an account id to a bill id
 * through getLatestBillIdFromAccount.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAddSecRevCaseReg extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

  void setOriginalCaseStatus(CaseStatus paramCaseStatus);

  void setCase(ToDoCase paramToDoCase);

  void invoke();
  
  Bill_Id getLatestBillIdFromAccount(Account_Id accId);

}
