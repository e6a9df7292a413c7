/*
 * Contract for an enter-status case algorithm: a caller sets the case and its original status,
 * calls invoke, and can then read the next status, the transition condition and the
 * auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmChangeSubSaStatus extends BusinessComponent,
	EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	void invoke();

	/**
	 * rateType comes first, then the new agreement, then the old one.
	 */
	void addRateSchedule(String rateType, ServiceAgreement newUtySA,
		ServiceAgreement oldUtySA);

	/**
	 * Takes a loss code and the current agreement and returns a String.
	 */
	String getValidSubSaRateShedule(String lossCode, ServiceAgreement curSA);
}
