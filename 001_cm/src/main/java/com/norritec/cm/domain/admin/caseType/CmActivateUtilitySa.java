/*
 * Declares the case hooks of an enter-status algorithm: setCase hands over the case, invoke does
 * the work, and the other methods report status choices.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmActivateUtilitySa extends BusinessComponent/*MO-GEN*/, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();
	
	public String getNextTransCondition();
	
	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase arg0);
	
	public void setCaseOriginalStatus(CaseStatus arg0);
	
	public void invoke();

}
