package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Exit status contract extended with two amount lookups by account. Amounts use the ICU
 * BigDecimal, not java.math.BigDecimal.
 */
public abstract interface CmAccountDebtCheck extends BusinessComponent, ExitStatusAlgorithmSpot {

 /**
  * Initialize the case for this Exit Status algorithm.
  */
 public abstract void setCase(ToDoCase paramCase); 


 /**
  * Initialize the next case status for this Exit Status algorithm.
  */
 public abstract void setNextCaseStatus(CaseStatus paramTentativeStatus);  


 /**
  * Invoked when invoking status change.
  */
 public abstract void invoke(); 


 /**
  * Returns the outstanding amount for the account.
  */
 public abstract BigDecimal getOutStandingAmount(Account_Id acctId);

 /**
  * Returns the outstanding amount of the account's service agreements.
  */
 public abstract BigDecimal getSAsOutStandAmt(Account_Id acctId);

}
