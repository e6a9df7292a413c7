/*
 * Declares the SA monitor and pay hold auto-transition algorithm. setCase must supply the case
 * before invoke runs, and the result is read back through getNextCaseStatus and
 * getShouldAutoTransition. getCaseCharVal and moveToNextCaseStatus are helper lookups that the
 * implementation uses inside invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSaMonitorAndPayHold
		extends
		BusinessComponent,
		AutoTransitionAlgorithmSpot {
	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void invoke();

	public String getCaseCharVal(CharacteristicType characteristicType,
			ToDoCase toDoCase);

	public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase,
			String nextCaseStatus);
}
