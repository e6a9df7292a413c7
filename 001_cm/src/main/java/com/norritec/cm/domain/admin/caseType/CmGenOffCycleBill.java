/*
 * Declares an enter-status algorithm contract for off-cycle billing: setCase and
 * setCaseOriginalStatus supply the case and its prior status, invoke runs the step, and three
 * getters report next status, transition condition and auto-transition.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmGenOffCycleBill extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	 public String getNextCaseStatus();
	    public String getNextTransCondition();
	    public Bool getShouldAutoTransition();
		public void setCase(ToDoCase paramToDoCase);
		public void setCaseOriginalStatus(CaseStatus paramCaseStatus);
		public void invoke();

}
