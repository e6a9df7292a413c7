package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Validation-spot variant; its status setter is named setOriginalCaseStatus, not
 * setCaseOriginalStatus.
 */
public interface CmValidateMtringComplaintAtRegstn
    extends BusinessComponent, CaseTypeEnterStatusValidationAlgorithmSpot {

    public void setCase(ToDoCase toDoCase);

    public void setOriginalCaseStatus(CaseStatus caseStatus);

    public void invoke();
}
