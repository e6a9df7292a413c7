/*
 * Declares the contract for a case auto-transition algorithm: setCase supplies the case, invoke
 * decides, getNextCaseStatus returns a CaseStatus entity, and getShouldAutoTransition says whether
 * to move.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACRECONCalcchrgTranToNextStatus extends BusinessComponent,
		AutoTransitionAlgorithmSpot {

	CaseStatus getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase arg0);

	void invoke();
}
