/*
 * Moves a case to the status named by the nextStatus parameter. invoke builds a CaseStatus_Id from
 * the case type of the case's current status plus the trimmed parameter, then resolves it to the
 * entity that getNextCaseStatus returns. setCase must run before invoke, because invoke reads the
 * case.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmTransitionToNextAlgComp_Impl extends CmTransitionToNextAlgComp_Gen implements AutoTransitionAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmTransitionToNextAlgComp_Impl.class);
	
	ToDoCase toDoCase;
	String nextStatus;
	CaseStatus nextCaseStatus;
	/**
	 * Starts as TRUE and invoke sets it to TRUE again, so getShouldAutoTransition reports TRUE
	 * whether or not invoke has run.
	 */
	Bool returnStatus = Bool.TRUE;
	
	@Override
	public CaseStatus getNextCaseStatus() {
		// Null until invoke has run.
		return nextCaseStatus;
	}

	@Override
	public String getNextTransCondition() {
		// No transition condition is supplied, so null is returned.
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return returnStatus;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void invoke() {
		
		nextStatus = getNextStatus().trim();		
		CaseStatus_Id caseStatusId = new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(), nextStatus);
		nextCaseStatus = caseStatusId.getEntity();
		returnStatus = Bool.TRUE;
		
		logger.info("Status Autotransitioned");
	}
	


}
