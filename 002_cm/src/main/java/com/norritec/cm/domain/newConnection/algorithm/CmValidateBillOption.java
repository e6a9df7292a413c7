package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * 
 * Case enter-status validation algorithm for the bill option
 * 
 */
public interface CmValidateBillOption extends BusinessComponent,
        EnterStatusValidationAlgorithmSpot {

    /**
    * set the case
    */
    public void setCase(ToDoCase toDoCase);
    
    /**
     * set the original case status of the case
    */
    public void setOriginalCaseStatus(CaseStatus originalCaseStatus);

    /**
    * invoke method.
    */
    public void invoke();
}
