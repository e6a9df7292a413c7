package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This is a auto transtion algorithm and should be mapped with CASE Status spot.
 * @Paramters :- 1. Character Type for which check need to be done., 2. Current Status to be moved if Character value is "Y", 3. Next Status to be moved for any other Character value
 *
 */

public interface CmCharCheckAutoTrans extends BusinessComponent,AutoTransitionAlgorithmSpot {

	/**
	 * Callers call setCase, then invoke, then read the next status and the auto transition flag.
	 */
	public CaseStatus getNextCaseStatus();
	
	public String getNextTransCondition();
	
	public Bool getShouldAutoTransition();
	
	public void setCase(ToDoCase toDoCaseParam);
	
	public void invoke();
	
	/**
	 * Returns the value of the given characteristic type on the case.
	 */
	public String getCaseCharVal(CharacteristicType characteristicType, ToDoCase toDoCase);
	
	/**
	 * Looks up a status by code within the case type of the case.
	 */
	public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase,String nextCaseStatus); 

}
