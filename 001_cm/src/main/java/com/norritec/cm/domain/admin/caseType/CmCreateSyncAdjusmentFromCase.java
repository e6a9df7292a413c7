/*
 * Declares an exit-status case algorithm: a caller supplies the case and the status it is moving
 * to, then runs invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCreateSyncAdjusmentFromCase extends BusinessComponent, ExitStatusAlgorithmSpot {
	void setCase(ToDoCase toDoCase);

	void setNextCaseStatus(CaseStatus caseStatus);

	void invoke();
}
