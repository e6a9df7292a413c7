package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @AutoTransition
 *    
 *         This algorithm checks whether the Cancel case activity_cancel field
 *         activity is in cancel status If so, it transition the cancel case to
 *         the parameter's next case status.
 * 
 */
public interface CmCancelCaseFieldActivityAlgComp
		extends
		BusinessComponent,
		AutoTransitionAlgorithmSpot {

	/**
	 * Valid only when getShouldAutoTransition returns TRUE after invoke.
	 */
	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase arg0);

	/**
	 * Call setCase first; invoke reads the case's account and case type.
	 */
	public void invoke();
}
