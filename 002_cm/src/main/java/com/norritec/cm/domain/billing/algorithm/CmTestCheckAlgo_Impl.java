package com.norritec.cm.domain.billing.algorithm;

import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/*
 * Case type exit status algorithm; stores the case and performs no further processing.
 */
public class CmTestCheckAlgo_Impl extends CmTestCheckAlgo_Gen implements ExitStatusAlgorithmSpot {



	/**
	 * Set by setCase; invoke does not read it.
	 */
	ToDoCase toDoCase;

	public void  setCase (ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	
	}

	public void  setNextCaseStatus (CaseStatus nextCaseStatus) {
		  
	}

	/**
	 * Empty body: the case exits to its next status with no checks, errors or updates from this
	 * algorithm.
	 */
	public void invoke() {

	}	
}
