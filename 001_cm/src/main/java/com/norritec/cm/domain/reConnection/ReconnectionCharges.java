/*
 * Declares the reconnection charge algorithm as a business component at the enter-status spot. It
 * adds the transition getters, a case setter, an original-status setter and invoke; the
 * implementation reads the case passed to setCase when invoke runs.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface ReconnectionCharges extends
		BusinessComponent,
		EnterStatusAlgorithmSpot {
	
	public String getNextCaseStatus();
	
	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase arg0);

	public void setCaseOriginalStatus(CaseStatus arg0);

	public void invoke();

}
