package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm saves the completed bill id as a case characteristic and transitions the case to the next status.
 *
 **/
public interface CmCACTranCRTDCOIfBillGenComplete extends BusinessComponent, AutoTransitionAlgorithmSpot {
	/**
	 * Auto-transition contract. The next status and the transition flag reflect what invoke
	 * decided, so invoke must run before they are read.
	 */
	CaseStatus getNextCaseStatus();
	
	String getNextTransCondition();
	
	Bool getShouldAutoTransition();
	
	void setCase(ToDoCase paramToDoCase);
	
	void invoke();
}
