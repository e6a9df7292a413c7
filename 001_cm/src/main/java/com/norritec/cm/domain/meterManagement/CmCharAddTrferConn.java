/*
 * Declares a case enter-status validation component: setCase supplies the case for invoke. Three
 * lookups return, for an account, the installed meter type code, a service agreement id and, from
 * an account id string, a service point id.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCharAddTrferConn
extends BusinessComponent, EnterStatusValidationAlgorithmSpot
{
	 public void setCase(ToDoCase toDoCase);
	    
	 public void setOriginalCaseStatus (CaseStatus caseStatus);

	 public void invoke();
	 
	 public String getMtrConfigTypeCd(String acctId);
	 
	 public String getSAId(Account account);

	 public String getSPId(String acctId) ;

}
