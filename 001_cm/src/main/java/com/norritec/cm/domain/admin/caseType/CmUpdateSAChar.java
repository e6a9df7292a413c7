/*
 * Declares an enter-status algorithm component: getters for next status, transition condition and
 * auto-transition flag, setters for the case and its original status, and invoke, which performs
 * the work.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @BusinessComponentInterface
 */
public interface CmUpdateSAChar extends
		BusinessComponent,
		EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase arg0);

	void setCaseOriginalStatus(CaseStatus arg0);

	void invoke();

}
