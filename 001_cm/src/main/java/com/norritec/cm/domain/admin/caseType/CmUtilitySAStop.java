/*
 * Business component contract for an enter-status case algorithm: the case and its original status
 * are set before invoke, after which a next status, transition condition and auto-transition flag
 * can be read.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmUtilitySAStop extends BusinessComponent, EnterStatusAlgorithmSpot {
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase newCase);

	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	public void invoke();

}
