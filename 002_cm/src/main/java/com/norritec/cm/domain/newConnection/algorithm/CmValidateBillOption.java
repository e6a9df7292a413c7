package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * 
 * Case enter-status validation algorithm for the bill option
 * 
 */
public interface CmValidateBillOption extends BusinessComponent,
        CaseTypeEnterStatusValidationAlgorithmSpot {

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
