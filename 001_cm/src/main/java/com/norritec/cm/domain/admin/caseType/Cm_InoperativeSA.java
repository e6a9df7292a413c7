/*
 * Restates the enter-status case algorithm methods of EnterStatusAlgorithmSpot together with
 * BusinessComponent, and adds getSurchargeSA, which maps an account id to a service agreement id.
 * Cm_InoperativeSA_Gen implements this type.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface Cm_InoperativeSA extends BusinessComponent,EnterStatusAlgorithmSpot {
	
	public String getNextCaseStatus();
	  
	public String getNextTransCondition();
	 
	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase paramToDoCase);

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	public void invoke();
	
	public ServiceAgreement_Id getSurchargeSA(Account_Id acctId);

}
