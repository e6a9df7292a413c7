/*
 * Contract for an exit-status algorithm on a case: the host sets the case and the next status,
 * then calls invoke. checkFaStatus reports whether the case's field activity is complete.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCheckFaStatusForRandD extends BusinessComponent,
		ExitStatusAlgorithmSpot {

	public void setCase(ToDoCase paramToDoCase);

	public void setNextCaseStatus(CaseStatus nextCaseStatus);

	public void invoke();

	public Bool checkFaStatus(ToDoCase todocase);

}
