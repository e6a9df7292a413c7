/*
 * Contract for the exit-status check on adjustments: the case is set before invoke, and getResult
 * turns a prepared count query into a Bool.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmValidAdjustmentExit extends BusinessComponent,
		ExitStatusValidationAlgorithmSpot {

	void setCase(ToDoCase toDoCase);

	/**
	 * Receives the case status that is being validated.
	 */
	void setPreviousCaseStatus(CaseStatus statusToValidate);

	void invoke();

	Bool getResult(PreparedStatement preparedStatement);

}
