/*
 * Declares a business component usable as a case exit-status algorithm spot, with a setter for the
 * case, a setter for the next status, invoke, and the agreement lookup and check helpers, matching
 * the enter-status implementation's public signatures.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Set;

public interface CmNcCaseMonitorOld extends BusinessComponent, ExitStatusAlgorithmSpot {
	
	public void setCase(ToDoCase toDoCase);
	public void setNextCaseStatus(CaseStatus nextCaseStatus);
	public void invoke();
	public ServiceAgreement_Id getSaId(String SAType);
	public void checkStatuses(ServiceAgreement_Id saId);
	public void getCaseCharValues(Set caseChars);
	public boolean checkSAId(ServiceAgreement_Id saId);

}
