package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * The purpose of this algorithm is to Validate the load unit
 * for load enhancement.
 */
public interface CmValidateLoadUnitForLoadEnhcmnt extends
		BusinessComponent, AutoTransitionAlgorithmSpot {

	CaseStatus getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	/**
	 * Runs the validation on the case passed to setCase, so setCase must be called first.
	 */
	void invoke();

}
