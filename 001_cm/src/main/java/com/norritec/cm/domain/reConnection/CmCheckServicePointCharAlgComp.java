/*
 * Declares the enter-status validation contract for the service point characteristic check:
 * setCase supplies the case, setOriginalCaseStatus its prior status, and invoke runs the check and
 * may add errors.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCheckServicePointCharAlgComp extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

    /**
     * setCase
     * 
     * @param arg0
     */
    public void setCase(ToDoCase arg0);

    /**
     * setOriginalCaseStatus
     * 
     * @param arg0
     */
    public void setOriginalCaseStatus(CaseStatus arg0);

    /**
     * invoke
     */
    public void invoke();

}
