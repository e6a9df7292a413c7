package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * 
 * Case enter-status algorithm that aligns the SA and SP dates with the start meter read date.
 * 
 */
public interface CmUpdateSASPMeterReadDate extends
        BusinessComponent, EnterStatusAlgorithmSpot {

	 /**
     * returns the next case status
     */
    public String getNextCaseStatus();

    /**
     * returns the next transition condition--NOT USED
     */
    public String getNextTransCondition();

    /**
     * returns the true/false condition to indicate if autotransition is to be done or not
     */
    public Bool getShouldAutoTransition();

    /**
     * set the case
     */
    public void setCase(ToDoCase toDoCase);
    
    /**
     * set the original case status of the case
     */
    public void setCaseOriginalStatus(CaseStatus originalStatus);

    /**
     * invoke method. Base development is done here.
     */
    public void invoke();
}
