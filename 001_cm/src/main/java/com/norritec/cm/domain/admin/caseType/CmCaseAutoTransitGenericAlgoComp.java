package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This spot is to be used for moving from one status to another based on the algorithm parameters
 * injected. More implementations can be created to implement this spot for various other cases.
 * 
 * 
 * 
 */
public interface CmCaseAutoTransitGenericAlgoComp extends BusinessComponent,
		AutoTransitionAlgorithmSpot {


	/**
	 * The next status of the case will be returned through this record.
	 * 
	 */
	public CaseStatus getNextCaseStatus();

	/**
	 * The condition in the transition that should be evaluated will be returned through this method.
	 * 
	 */
	public String getNextTransCondition();

	/**
	 * Indicates that we should transition the case into the next status.
	 * 
	 * True: The Case will be transitioned into the next status. False: The Case won't be transitioned.
	 * 
	 */
	public Bool getShouldAutoTransition();

	/**
	 * Supplies the case that invoke reads, so it is called before invoke.
	 */
	public void setCase(ToDoCase todocase);

	/**
	 * Does the check and sets the values the getters return, so the getters are read after this
	 * call.
	 */
	public void invoke();

}
