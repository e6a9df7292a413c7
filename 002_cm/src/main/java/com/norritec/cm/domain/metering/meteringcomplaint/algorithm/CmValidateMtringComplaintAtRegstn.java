/*
 * Declares an enter-status validation algorithm for cases: setCase and setOriginalCaseStatus
 * supply the case and its earlier status, and invoke runs the validation.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidateMtringComplaintAtRegstn
    extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

    public void setCase(ToDoCase toDoCase);

    public void setOriginalCaseStatus(CaseStatus caseStatus);

    public void invoke();
}
