/*
 * Declares an enter-status validation component that takes a to-do case and its original status
 * through setters and checks the case when invoke is called.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface Cm_OTSPrincipalAmtValidat extends BusinessComponent, EnterStatusValidationAlgorithmSpot{
	
	public void setCase(ToDoCase newCase);

    public void setOriginalCaseStatus(CaseStatus newCaseStatus);

    public void invoke();

}
