/*
 * Declares a case exit-status algorithm component: callers set the to-do case and the next case
 * status, then call invoke.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMServiceAgreePU extends
		BusinessComponent,
		ExitStatusAlgorithmSpot {

	void setCase(ToDoCase value0);

	void setNextCaseStatus(
			CaseStatus value0);

	void invoke();
}
