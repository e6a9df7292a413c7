/*
 * Declares the exit status algorithm contract for comparing case characteristic amounts. The
 * implementation's invoke reads the case stored by setCase, so setCase must run before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Exit status algorithm component comparing case characteristic amounts.
 */
public interface CmCompareCharValue extends BusinessComponent, ExitStatusAlgorithmSpot {
	void setCase(ToDoCase toDoCase);

	void setNextCaseStatus(CaseStatus nextCaseStatus);

	void invoke();
}
