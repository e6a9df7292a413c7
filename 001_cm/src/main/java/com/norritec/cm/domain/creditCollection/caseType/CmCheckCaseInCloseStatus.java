/*
 * Algorithm contract for an enter-status check that joins the framework's business component and
 * enter-status spot; implementations get the case through setCase and its prior status through
 * setCaseOriginalStatus, and invoke then does the work.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCheckCaseInCloseStatus extends
		BusinessComponent,
		EnterStatusAlgorithmSpot {

	
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase arg0);

	public void setCaseOriginalStatus(CaseStatus arg0);

	public void invoke();
}
