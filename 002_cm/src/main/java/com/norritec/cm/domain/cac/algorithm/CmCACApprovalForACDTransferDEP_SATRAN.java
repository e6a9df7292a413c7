/*
 * Declares the component contract for an auto-transition case algorithm: setCase supplies the case
 * and invoke runs on it. getNextCaseStatus returns a CaseStatus entity rather than a string,
 * alongside the transition condition and the auto-transition flag.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACApprovalForACDTransferDEP_SATRAN extends BusinessComponent, AutoTransitionAlgorithmSpot {
	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase arg0);

	public void invoke();

}
