/*
 * Contract for a case exit-status algorithm: the case and the next case status are set first, and
 * then invoke checks them and adds errors to block the status change.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmFAStatusValidate extends
		BusinessComponent, ExitStatusAlgorithmSpot {
	
	public void setCase(ToDoCase toDoCase);
	
	public void setNextCaseStatus(CaseStatus nextCaseStatus);
	
	public void invoke();
	}
