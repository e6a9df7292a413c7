/*
 * Declares the contract for a case enter-status algorithm: setCase supplies the case, invoke runs
 * the change, and the three getters report the next status, the transition condition and the
 * auto-transition flag.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Change closing BillSegment flag to same bill segment.
 */
public interface CmCACRECONChangeClosingBillSegmentFlagTo extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase arg0);

	void setCaseOriginalStatus(CaseStatus arg0);

	void invoke();
}
