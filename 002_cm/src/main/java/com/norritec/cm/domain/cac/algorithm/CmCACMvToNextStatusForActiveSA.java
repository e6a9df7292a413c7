/*
 * Declares the auto-transition contract that `CmCACMvToNextStatusForActiveSA_Impl` fulfils. The
 * caller passes the case with `setCase`, runs `invoke`, and then reads `getNextCaseStatus` and
 * `getShouldAutoTransition`.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @AlgorithmComponent()
 */
public interface CmCACMvToNextStatusForActiveSA extends BusinessComponent,
		AutoTransitionAlgorithmSpot {
	@Override
	public CaseStatus getNextCaseStatus();

	@Override
	public String getNextTransCondition();

	@Override
	public Bool getShouldAutoTransition();

	@Override
	public void setCase(ToDoCase toDoCase);

	@Override
	public void invoke();
}
