/*
 * Declares the enter-status algorithm contract for creating reconnection severance work on a case:
 * setCase and setCaseOriginalStatus supply the case and its prior status, invoke does the work,
 * and three getters expose the next status, transition condition and auto-transition flag.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCreateReConnSeveranceProcess extends BusinessComponent, EnterStatusAlgorithmSpot {

    /**
     * getNextCaseStatus
     * 
     * @return String
     */
    public String getNextCaseStatus();

    /**
     * getNextTransCondition
     * 
     * @return String
     */
    public String getNextTransCondition();

    /**
     * getShouldAutoTransition
     * 
     * @return Bool
     */
    public Bool getShouldAutoTransition();

    /**
     * setCase
     * 
     * @param arg0
     */
    public void setCase(ToDoCase arg0);

    /**
     * setCaseOriginalStatus
     * 
     * @param arg0
     */
    public void setCaseOriginalStatus(CaseStatus arg0);

    /**
     * invoke
     */
    public void invoke();

}
