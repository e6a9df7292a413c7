/*
 * Declares the enter-status contract for the case attribute algorithm: setters take the to-do case
 * and its original status, invoke acts, and getters return the next status, transition condition
 * and auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @ilh
 */
public interface CmSetSAAttrOnCaseForCatChange extends BusinessComponent, EnterStatusAlgorithmSpot {

	public void setCaseOriginalStatus(CaseStatus arg0);

	public void setCase(ToDoCase arg0);

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void invoke();

}
