/*
 * Declares an exit-status case algorithm: the framework supplies the case and the next status,
 * then calls invoke.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmActivatePaSa extends BusinessComponent, ExitStatusAlgorithmSpot {
	public void setCase(ToDoCase todoCase);
	public void setNextCaseStatus(CaseStatus nextCaseStatus);
	public void invoke();
}
