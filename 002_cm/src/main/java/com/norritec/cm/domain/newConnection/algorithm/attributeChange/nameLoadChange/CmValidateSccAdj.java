/*
 * Contract for an exit-status case algorithm that is given the case and the next case status
 * before invoke runs.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidateSccAdj extends BusinessComponent, ExitStatusAlgorithmSpot  {
 
	public abstract void setCase(ToDoCase paramTodoCase);

	  public abstract void setNextCaseStatus(CaseStatus paramCaseStatus);

	  public abstract void invoke();
}
