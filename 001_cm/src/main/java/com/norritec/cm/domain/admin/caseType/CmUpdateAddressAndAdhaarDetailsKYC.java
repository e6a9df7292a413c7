/*
 * Declares the enter-status algorithm contract for the KYC update component. A caller supplies the
 * case through setCase and then runs invoke; the remaining methods report transition choices.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmUpdateAddressAndAdhaarDetailsKYC extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	public String getNextCaseStatus();
	 
	public String getNextTransCondition();
	 
	public Bool getShouldAutoTransition();
	 
	public void setCase(ToDoCase paramToDoCase);
	 
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);
	
	public void invoke();
}
