/*
 * Defines an exit-status case algorithm: callers give it the case and the next status, then call
 * invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmEstimationFeeMonitorForTranferCon extends BusinessComponent,ExitStatusAlgorithmSpot {
	
	public void setCase(ToDoCase todoCase);
	
	public void setNextCaseStatus(CaseStatus caseStatus);
	
	public abstract void invoke();
}
