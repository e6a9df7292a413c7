/*
 * Contract for an exit-status algorithm on a to-do case: the caller supplies the case and the next
 * case status through the setters, then calls invoke to run against them.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMNCSyncDate extends BusinessComponent, ExitStatusAlgorithmSpot {


    @Override
	public abstract void setCase(ToDoCase theCase);

    @Override
	public abstract void setNextCaseStatus(CaseStatus nextCaseStatus);

    @Override
	public abstract void invoke();

}
