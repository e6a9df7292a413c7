package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/*------------------------------------------------------------------------------------------------------------------------------------------*
/* Algorithm

 This is the algorithm used to auto transition to either 'Change Notification In' or 
 " Reconnection approval request" statues from RCTOCR.
 In the RCTOCR cast type, there is a SA characterisrtic called "Reconnection OCB" ,
  that holds the off cycle bill generator id linked to  the reconnection fee adjust.
 If there is a unpaid bill linked to this bill genertor then this is off cycle bill is 
 not considered paid and thus auto transition will not happen
+------------------------------------------------------------------------------------------------------------------------------------------------*/

public interface CmCACCheckIfOffCycleBillIsPaid extends BusinessComponent, AutoTransitionAlgorithmSpot {

	/**
	 * Auto-transition spot contract: the caller sets the case, calls invoke(), then reads whether
	 * to transition and to which status.
	 */
	public CaseStatus getNextCaseStatus();

	/**
	 * The implementation returns null here, so only the next status matters.
	 */
	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase arg0);

	public void invoke();

}
