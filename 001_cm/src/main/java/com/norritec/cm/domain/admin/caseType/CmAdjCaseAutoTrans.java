/*
 * Combines the business-component and case auto-transition algorithm contracts, declaring case
 * setup and an invoke entry point next to getters for next status, transition condition and
 * auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAdjCaseAutoTrans extends BusinessComponent, AutoTransitionAlgorithmSpot {	
	public CaseStatus getNextCaseStatus();	
	public String getNextTransCondition();	
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase toDoCase);
	public void invoke();
	public void printName();
}
