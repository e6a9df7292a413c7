/*
 * Declares an auto-transition step for a to-do case: setCase supplies the case before invoke runs,
 * and the decision is then read back through the next-status, transition-condition and
 * should-transition getters.
 */
package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmTrackDisconnectionFA extends BusinessComponent, AutoTransitionAlgorithmSpot {

	CaseStatus getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase arg0);

	@Override
	void invoke();
}
