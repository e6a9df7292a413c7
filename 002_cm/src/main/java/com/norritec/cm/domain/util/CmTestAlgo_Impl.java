/*
 * Runs when a to-do case enters a status. It deletes the pending bills of the account linked to
 * the case. setCase must run before invoke, because invoke reads the stored case without a null
 * check. The getters return null, so this algorithm sets no next status, transition condition or
 * auto-transition flag. setCaseOriginalStatus ignores its argument.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.billing.businessComp.CmBillDeletion_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

public class CmTestAlgo_Impl
  extends CmTestAlgo_Gen
  implements EnterStatusAlgorithmSpot
{
  /**
   * Set only by setCase and read by invoke.
   */
  ToDoCase toDoCase = null;
  CmCommonBusinessComp_Impl commomBusinessComp;
  
  public CmTestAlgo_Impl()
  {
    
  }
  
  

  public String getNextCaseStatus()
  {
    return null;
  }
  
  public String getNextTransCondition()
  {
    return null;
  }
  
  public Bool getShouldAutoTransition()
  {
    return null;
  }
  
  public void setCase(ToDoCase paramToDoCase)
  {
     toDoCase = paramToDoCase;
  }
  
  public void setCaseOriginalStatus(CaseStatus paramCaseStatus)
  {
	  
  }
  
  public void invoke()
  {
	  // Deletes the pending bills of the case's account
	  Account_Id acctId = toDoCase.getAccountId();
	  commomBusinessComp = new CmCommonBusinessComp_Impl();
	  // Loads the account entity from the case's account id and passes it to the bill deletion
	  // component.
	  new CmBillDeletion_Impl().deletePendingBillsofAccounts(acctId.getEntity());
  }
}
