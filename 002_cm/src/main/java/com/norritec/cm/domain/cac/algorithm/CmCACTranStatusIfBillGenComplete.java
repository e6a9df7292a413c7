package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Auto-transition algorithm that transitions the case once a bill has been generated.
 **/
public interface CmCACTranStatusIfBillGenComplete extends BusinessComponent, CaseTypeAutoTransitionAlgorithmSpot {
	/**
	 * Same contract as CmCACTranCRTDCOIfBillGenComplete. The status and flag getters carry the
	 * decision made by invoke.
	 */
	CaseStatus getNextCaseStatus();
	
	String getNextTransCondition();
	
	Bool getShouldAutoTransition();
	
	void setCase(ToDoCase paramToDoCase);
	
	void invoke();
}
