package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/*<AlgorithmSpotDescription>
This algorithm checks Stop Service Agreement event .
</AlgorithmSpotDescription>*/
public interface CmStopServiceAgreementAlggComp extends BusinessComponent, AutoTransitionAlgorithmSpot {

	/**
	 * Auto-transition contract. The next status is returned as a CaseStatus entity within the
	 * case's own case type, and no transition condition is used.
	 */
	Bool getShouldAutoTransition();
	
	
	/*<AlgorithmParameterDescription>
	Next status of case on validation of process.
	</AlgorithmParameterDescription>*/
	CaseStatus getNextCaseStatus();	
	
	String getNextTransCondition();

	void setCase(ToDoCase toDoCase);

	void invoke();
	
}
