package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @AlgorithmComponent(componentDescription = "Check if the char value entered in maintenance screen matches set of values")
 */
public interface CmValidateInputCharsExistAlgoComp extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	/**
	 * invoke reads the case's characteristics, so this must be called before invoke.
	 */
	public abstract void setCase(ToDoCase paramToDoCase);

	public abstract void setOriginalCaseStatus(CaseStatus paramCaseStatus);

	public abstract void invoke();

}
