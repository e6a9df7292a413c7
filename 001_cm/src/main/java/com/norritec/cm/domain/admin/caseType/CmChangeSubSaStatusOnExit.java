/*
 * Exit-status counterpart of CmChangeSubSaStatus: a caller sets the case and the status being
 * entered, then calls invoke. It shares the addRateSchedule and getValidSubSaRateShedule
 * signatures but has no next-status accessors.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmChangeSubSaStatusOnExit extends BusinessComponent,
	ExitStatusAlgorithmSpot {

	void setCase(ToDoCase toDoCase);

	void setNextCaseStatus(CaseStatus nextCaseStatus);

	void invoke();

	void addRateSchedule(String rateType, ServiceAgreement newUtySA,
		ServiceAgreement oldUtySA);

	String getValidSubSaRateShedule(String lossCode, ServiceAgreement curSA);
}
