/*
 * Declares an auto-transition component for cases: setCase supplies the case, invoke runs the
 * check, and the getters expose the resulting status, condition and transition flag.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Auto-transition algorithm that transitions the case once a bill has been generated.
 **/
public interface CmCACTranStatusIfBillGenComplete extends BusinessComponent, AutoTransitionAlgorithmSpot {
	/**
	 * Returns a CaseStatus entity, not a status code string.
	 */
	CaseStatus getNextCaseStatus();
	
	String getNextTransCondition();
	
	Bool getShouldAutoTransition();
	
	void setCase(ToDoCase paramToDoCase);
	
	void invoke();
}
