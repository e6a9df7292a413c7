/*
 * Declares an enter-status-validation algorithm that creates a customer contact for a case's
 * account. The caller gives it the case through setCase and the original status through
 * setOriginalCaseStatus, then calls invoke, which works from the stored case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/*******************************************************************************************************
	 	-----------------------------------------------------------------------------
	Script Name: CmCreateCustmoerCntctLowPwrFact
*******************************************************************************************************/
public interface CmCreateCustmoerCntctLowPwrFact extends BusinessComponent, EnterStatusValidationAlgorithmSpot
{
  public abstract void setCase(ToDoCase toDoCase);
  
  public abstract void setOriginalCaseStatus(CaseStatus caseStatus);
  
  public abstract void invoke();
  
  /**
   * Creates a contact for the account's main customer with the given contact class, contact type
   * code and preferred contact method, and returns the new contact's id.
   */
  public abstract CustomerContact_Id createCustomerContact(Account acct, String custClass, String custContTypeStr,ContactMethodLookup contactType);
}
