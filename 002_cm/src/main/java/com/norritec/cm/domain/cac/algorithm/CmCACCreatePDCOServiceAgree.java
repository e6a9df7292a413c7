/*
 * Declares an enter-status algorithm that is also a business component: the caller sets the case
 * and its original status, calls invoke, and then reads the next status, the condition and the
 * auto-transition flag.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Bool;

public interface CmCACCreatePDCOServiceAgree
	extends
		com.norritec.base.api.BusinessComponent,
		com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase arg0);

	public void setCaseOriginalStatus(
		com.norritec.ccb.domain.admin.caseType.entity.CaseStatus arg0);

	public void invoke();

}
