/*
 * Declares an enter-status validation for case registration: the framework hands over the case and
 * its original status through the setters, then calls invoke to run the checks.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Enter status validation for case registration.
 *
 */
public interface CmValidateAcctlCharForCaseRegistration extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

    void setCase(ToDoCase p0);

    void setOriginalCaseStatus(CaseStatus p0);

    void invoke();
}
