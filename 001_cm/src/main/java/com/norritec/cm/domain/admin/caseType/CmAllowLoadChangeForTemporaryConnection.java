/*
 * Declares a case-type enter-status validation algorithm that takes the case and its original
 * status through setters and then runs invoke, all three redeclared from the validation spot it
 * extends.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAllowLoadChangeForTemporaryConnection extends BusinessComponent,
    EnterStatusValidationAlgorithmSpot {

  

	@Override
	public void setCase(ToDoCase arg0);

	@Override
	public void setOriginalCaseStatus(CaseStatus arg0);

	@Override
	public void invoke();

}
