package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm validates whether field conditions like Sanction Load, supplyType is eligible for OTS Scheme 2020 registration.
 */

public interface CmOtsValidation2k20 extends BusinessComponent,
		EnterStatusValidationAlgorithmSpot {

	public abstract void setCase(ToDoCase toDoCase);

	public abstract void setOriginalCaseStatus(CaseStatus caseStatus);

	/**
	 * Runs the 2020 eligibility check on the case passed to setCase. The soft parameters are read
	 * through CmOtsValidation2k20_Gen.
	 */
	public abstract void invoke();

}
