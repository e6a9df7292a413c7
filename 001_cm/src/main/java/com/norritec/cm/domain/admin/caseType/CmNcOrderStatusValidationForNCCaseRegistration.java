/*
 * Declares an enter-status validation contract for a to-do case: the framework supplies the case
 * and its prior status through the setters, then calls invoke to run the checks.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmNcOrderStatusValidationForNCCaseRegistration extends BusinessComponent, EnterStatusValidationAlgorithmSpot {
    void setCase(ToDoCase toDoCase);

    void setOriginalCaseStatus(CaseStatus caseStatus);

    void invoke();
}
