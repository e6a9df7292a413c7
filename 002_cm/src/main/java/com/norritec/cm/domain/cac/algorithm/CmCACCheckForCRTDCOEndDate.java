/*
 * Contract for the auto-transition algorithm that weighs a case's time in a configured status
 * against a temporary disconnection period: setCase supplies the case, invoke decides, and the
 * three getters report the outcome.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACCheckForCRTDCOEndDate extends
		BusinessComponent,
		AutoTransitionAlgorithmSpot {

	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void invoke();

}
