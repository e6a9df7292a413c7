/*
 * Declares an exit-status case algorithm that takes a case and the next case status through
 * setters and is then run through invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMSTTypeCodeMonitor
extends
BusinessComponent,
ExitStatusAlgorithmSpot {

	void setCase(ToDoCase case1);
	void setNextCaseStatus(CaseStatus caseStatus);
	void invoke();
	
}
