package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Plugs into the case-type exit status spot, taking the to do case and the next case status.
 */
public interface CMServiceAgreeMV extends BusinessComponent, ExitStatusAlgorithmSpot{

	public void setCase(ToDoCase toDoCase);
	
	public void setNextCaseStatus(CaseStatus cs);
	
	public void invoke();	

}
