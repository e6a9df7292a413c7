package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Exit status algorithm that cancels pending field activities of a configured type on the latest
 * service point of the case's premise.
 */
public interface CmCancelFA extends BusinessComponent,ExitStatusAlgorithmSpot {
	
	/** 
	 * This method init the case
	 */
	@Override
	public void setCase(ToDoCase arg0);
	
	/** 
	 * This method set the next status of the case.
	 */
	@Override
	public void setNextCaseStatus(CaseStatus arg0);

	@Override
	public void invoke();

}
