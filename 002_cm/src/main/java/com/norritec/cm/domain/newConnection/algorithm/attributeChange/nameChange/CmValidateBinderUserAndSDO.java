package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Validation contract. setCase must come before invoke, which checks the code held on the case
 * against a sub-division office.
 */
public interface CmValidateBinderUserAndSDO extends BusinessComponent,CaseTypeEnterStatusValidationAlgorithmSpot {

	public abstract void setCase(ToDoCase todoCase);

	public abstract void setOriginalCaseStatus(CaseStatus originalCaseStatus);

	public abstract void invoke();
}
