/*
 * Declares a business component for the case enter-status spot. Setters supply the case and its
 * original status, invoke runs the algorithm, and getters expose the next status, transition
 * condition and auto-transition flag.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACMigPDServiceAgreementCreation
	extends
		BusinessComponent,
		EnterStatusAlgorithmSpot {

	void setCaseOriginalStatus(CaseStatus args0);

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase Case);

	void invoke();
}
