/*
 * Declares an exit-status algorithm that checks a processing fee for the case. It receives the
 * case and the next status through setters before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCheckProcessFeeIsPaid extends BusinessComponent,
		ExitStatusAlgorithmSpot {

	public void setCase(ToDoCase arg0);

	public void setNextCaseStatus(CaseStatus arg0);
	
	public void invoke();
}
