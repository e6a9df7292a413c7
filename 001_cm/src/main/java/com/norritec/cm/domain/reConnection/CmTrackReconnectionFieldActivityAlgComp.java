/*
 * Declares the contract for a case auto-transition algorithm: a setter taking the to-do case, an
 * invoke entry point, and getters for the next case status, the transition condition and whether
 * to auto-transition.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmTrackReconnectionFieldActivityAlgComp
		extends
			BusinessComponent,
			AutoTransitionAlgorithmSpot {

	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase entity);

	public void invoke();

}
