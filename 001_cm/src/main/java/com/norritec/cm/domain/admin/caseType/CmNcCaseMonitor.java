/*
 * Contract for a status-exit algorithm: it receives the case and next status before invoke. It
 * also declares helpers that map a string to a service agreement id, check statuses for an
 * agreement id, take a set of characteristic values and test an agreement id with a boolean
 * result.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Set;

public interface CmNcCaseMonitor extends BusinessComponent, ExitStatusAlgorithmSpot {
	void setCase(ToDoCase arg0);

	void setNextCaseStatus(CaseStatus arg0);

	void invoke();

	ServiceAgreement_Id getSaId(String arg0);

	void checkStatuses(ServiceAgreement_Id arg0);

	void getCaseCharValues(Set arg0);

	boolean checkSAId(ServiceAgreement_Id saId);
}
