package com.norritec.cm.domain.item.device.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

public interface Cm_ValSeal extends BusinessComponent, CaseTypeExitStatusValidationAlgorithmSpot {
	/**
	 * Must be called before invoke, which validates the characteristics of the case set here.
	 */
	void setCase(ToDoCase toDoCase);

	void setPreviousCaseStatus(CaseStatus previousCaseStatus);

	void invoke();
}
