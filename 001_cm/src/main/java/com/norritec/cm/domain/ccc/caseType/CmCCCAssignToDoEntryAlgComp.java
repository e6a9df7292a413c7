/*
 * Declares the to-do assignment component as a business component and enter-status algorithm spot:
 * the case and its original status come in through the setters, invoke does the work, and the
 * getters answer next status, transition condition and auto-transition.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCCCAssignToDoEntryAlgComp extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus caseStatus);

	public void invoke() ;

}
