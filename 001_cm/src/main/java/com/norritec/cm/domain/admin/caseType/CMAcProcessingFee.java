/*
 * Interface that joins the base business-component contract with the enter-status algorithm spot
 * for a processing-fee algorithm. It redeclares the spot's case and status setters, invoke, and
 * the three outcome getters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMAcProcessingFee extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	//CHECKSTYLE:OFF
    public String getNextCaseStatus();
    
    public String getNextTransCondition();
  
    public Bool getShouldAutoTransition() ;
    //initializing case
    public void setCase(ToDoCase toDoCase);
    
    public void setCaseOriginalStatus(CaseStatus caseStatus);
    
    public void invoke();

}
