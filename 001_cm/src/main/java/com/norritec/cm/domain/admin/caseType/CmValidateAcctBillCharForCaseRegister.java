package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Algorithm to check Bill Characteristic should not have PROV bill basis value and CST code validation is added
 *
 */
public interface CmValidateAcctBillCharForCaseRegister extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

    /**
     * Must be set before invoke, because every check reads the account of this case.
     */
    void setCase(ToDoCase p0);

    void setOriginalCaseStatus(CaseStatus p0);

    /**
     * Runs the checks on entering a status. Each failed check adds an error, and the later checks
     * still run.
     */
    void invoke();
}
