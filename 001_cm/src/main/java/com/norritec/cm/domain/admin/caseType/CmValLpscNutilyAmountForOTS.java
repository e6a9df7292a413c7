package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Exit status validation of the utility and LPSC outstanding amounts for OTS.
 *
 */
public interface CmValLpscNutilyAmountForOTS extends BusinessComponent, ExitStatusValidationAlgorithmSpot {

    /**
     * Must be called before invoke, because invoke reads the account and the utility service
     * agreement from this case.
     */
    void setCase(ToDoCase p0);

    void setPreviousCaseStatus(CaseStatus p0);

    /**
     * Runs the amount check on leaving a status. A failing check adds an error.
     */
    void invoke();
}
