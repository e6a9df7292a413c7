/*
 * Declares the contract for an auto-transition case algorithm. It receives the case, runs invoke,
 * and exposes the next status as a CaseStatus, the transition condition and the auto-transition
 * flag.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACCheckBindeStatusAndLPSCToMoveNext extends BusinessComponent, AutoTransitionAlgorithmSpot {

	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase newCase);

	public void invoke();
}
