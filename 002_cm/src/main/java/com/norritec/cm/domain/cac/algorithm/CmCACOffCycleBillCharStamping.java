/*
 * Declares an auto transition algorithm contract: setCase supplies the case, invoke does the work,
 * and the three getters then report its results.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACOffCycleBillCharStamping extends BusinessComponent,AutoTransitionAlgorithmSpot  {
	
	/**
	 * In the shown implementation this stays null unless invoke found an off cycle bill id on the
	 * case.
	 */
	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();
 
	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase todoCase);

	public void invoke();

}
