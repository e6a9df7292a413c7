/*
 * Exit-status algorithm contract for the cumulative billed amount update: the case arrives through
 * setCase, the next status through setNextCaseStatus, and invoke does the work.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmUpdCumulativeBillAmnt extends BusinessComponent, ExitStatusAlgorithmSpot {

	public void setCase(ToDoCase paramToDoCase);

	public void setNextCaseStatus(CaseStatus paramCaseStatus);

	public void invoke();
}
