/*
 * Declares the business component contract for a cost-of-meter calculation algorithm. The
 * enter-status algorithm methods are restated here, so CmCostOfMeterCalculation_Gen and its
 * subclasses implement them through this one type.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Business component interface of the cost of meter calculation algorithm.
 */
public interface CmCostOfMeterCalculation extends BusinessComponent,EnterStatusAlgorithmSpot {

	public	String	getNextCaseStatus();

	public	String	getNextTransCondition();

	public	Bool	getShouldAutoTransition();

	public	void	setCase(ToDoCase p0);

	public	void	setCaseOriginalStatus(CaseStatus p0);

	public	void	invoke();
}
