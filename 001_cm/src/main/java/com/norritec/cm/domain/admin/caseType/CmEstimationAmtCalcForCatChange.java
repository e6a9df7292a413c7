/*
 * Declares what a category-change estimation algorithm run on entering a case status exposes:
 * setters for the case and its original status, setInputs and invoke, and getters for the next
 * case status, the transition condition and the auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmEstimationAmtCalcForCatChange extends BusinessComponent,EnterStatusAlgorithmSpot {
	
	  public void setCase(ToDoCase aCase);
	  public void setCaseOriginalStatus(CaseStatus caseStatus);
	  public void setInputs();
	  public void invoke();
	  public String getNextCaseStatus();
	  public String getNextTransCondition();
	  public Bool getShouldAutoTransition();

}
