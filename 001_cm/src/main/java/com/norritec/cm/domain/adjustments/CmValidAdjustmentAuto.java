/*
 * Declares an automatic case-transition algorithm: it is given a to-do case and invoked, and it
 * reports the next case status, the transition condition, whether to transition, and a Bool result
 * for a prepared statement.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidAdjustmentAuto extends BusinessComponent,AutoTransitionAlgorithmSpot {
	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase case1);

	public void invoke();

	public Bool getResult(PreparedStatement prepStmt);
}
