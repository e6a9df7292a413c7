/*
 * Declares an exit-status case algorithm as a business component: the caller sets the case and the
 * next status, then calls invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmUpdateFA extends BusinessComponent,ExitStatusAlgorithmSpot{
	public void setCase(ToDoCase toDoCase);

	public void setNextCaseStatus(CaseStatus caseStatus);

	public void invoke();

}
