/*
 * Declares the enter-status algorithm contract for the category-change validation: the case and
 * its original status are set first, invoke runs the algorithm, and the three getters report the
 * next status, transition condition and auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSanctionLoadAValidationForCatChange extends BusinessComponent, EnterStatusAlgorithmSpot{
	
	
	public abstract String getNextCaseStatus();
    
    public abstract String getNextTransCondition();
    
    public abstract Bool getShouldAutoTransition();

    public void setCase(ToDoCase newCase);
    
    public abstract void setCaseOriginalStatus(CaseStatus caseOriginalStatus);
	
	/**
     * Invoke the given algorithm spot
     */
    public abstract void invoke();

}
