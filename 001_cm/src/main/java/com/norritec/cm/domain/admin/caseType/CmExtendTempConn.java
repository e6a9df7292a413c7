/*
 * Declares the calls an enter-status validation spot receives: setCase supplies the case,
 * setOriginalCaseStatus a status, and invoke runs the check, so setCase must come before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * this algo extends the connection period based on the case char values
 *         
 */
public interface CmExtendTempConn extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

    public void setCase(ToDoCase toDoCase);

    public void setOriginalCaseStatus(CaseStatus originalCaseStatus);

    public void invoke();

}
