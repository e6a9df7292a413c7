/*
 * Declares an exit-status algorithm for to-do cases. Callers set the case and the previous status
 * before invoke; the implementation reads the case during invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmOTSNewInstaCaseBRSTatusValidationAlgoComp extends BusinessComponent, ExitStatusAlgorithmSpot {

	void setCase(ToDoCase toDoCase);

	void setPreviousCaseStatus(CaseStatus caseStatus);

	void invoke();
}
