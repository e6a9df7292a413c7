/*
 * Declares the auto-transition contract: setCase supplies the case, invoke works out the
 * transition, and the getters then report the next status, the transition condition and whether to
 * transition.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmTransitionToNextAlgComp extends BusinessComponent, AutoTransitionAlgorithmSpot{

    public CaseStatus getNextCaseStatus();
    public String getNextTransCondition();
    public Bool getShouldAutoTransition();
	public void setCase(ToDoCase toDoCase);
    public void invoke();
    
}
