package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

// CM Final bill Validation
/**
 * This algorithm is used to validate final bill exist or not. If the final bill
 * exist then out bound the case to defined status If the final bill doesn't
 * exist then case will not outbound.
 */

public interface CmFinalBillValidationAlgComp extends BusinessComponent,
		AutoTransitionAlgorithmSpot {

	/**
	 * Returns the status chosen by the last invoke.
	 */
	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	/**
	 * Must be called before invoke; invoke reads this case's account and current case type.
	 */
	public void setCase(ToDoCase toDoCase);

	public void invoke();

}
