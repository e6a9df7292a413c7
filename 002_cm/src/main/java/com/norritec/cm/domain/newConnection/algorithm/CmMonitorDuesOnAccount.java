/*
 * Declares an auto-transition case algorithm. The case arrives through setCase, invoke does the
 * work, and the getters then give the target case status and whether the move happens
 * automatically.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmMonitorDuesOnAccount extends BusinessComponent, AutoTransitionAlgorithmSpot {


	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase paramToDoCase);

	public void invoke();

}
