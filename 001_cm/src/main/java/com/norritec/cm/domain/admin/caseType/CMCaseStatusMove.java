package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * The algorithm is designed to move case status based on Utility SA End Date 
 *
 */
public interface CMCaseStatusMove extends BusinessComponent, AutoTransitionAlgorithmSpot {
	 /**
	  * setCase is called before invoke. After invoke, getNextCaseStatus and
	  * getShouldAutoTransition report the result.
	  */
	 public CaseStatus getNextCaseStatus();

	  public String getNextTransCondition();

	  public Bool getShouldAutoTransition();
	  
	  public void setCase(ToDoCase arg0);
	  
	  public void invoke();
}
