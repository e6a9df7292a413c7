/*
 * Declares an enter-status step for a to-do case: setCase supplies the case, invoke does the work,
 * and the next-status, transition-condition and should-transition getters report any follow-on
 * move, with the original status supplied separately.
 */
package com.norritec.cm.domain.creditCollection.toDoEntry;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAssignToDoEntryAlgComp extends BusinessComponent, EnterStatusAlgorithmSpot{

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase arg0);

	void setCaseOriginalStatus(CaseStatus arg0);

	void invoke();

}
