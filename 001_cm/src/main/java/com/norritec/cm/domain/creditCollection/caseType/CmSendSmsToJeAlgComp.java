/*
 * Combines BusinessComponent with EnterStatusAlgorithmSpot and redeclares six methods: three
 * queries about the next status and transition, two setters that hand over the case and its
 * original status, and invoke.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmSendSmsToJeAlgComp extends BusinessComponent, EnterStatusAlgorithmSpot
 {
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();
}
