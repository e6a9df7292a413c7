/*
 * Business-component contract for an enter-status case algorithm. It declares the enter-status
 * hooks, which are setters for the case and its original status and getters for the next status,
 * transition condition and auto-transition flag, together with invoke, which performs the
 * processing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**CmDeptNameChar**/
public interface CmDeptNameChar extends BusinessComponent, EnterStatusAlgorithmSpot {
	//EnterStatusAlgorithmSpot
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase paramToDoCase);

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	public void invoke();




}
