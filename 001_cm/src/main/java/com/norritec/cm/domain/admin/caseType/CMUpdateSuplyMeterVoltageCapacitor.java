/*
 * Declares the contract of an enter-status case algorithm. The case and its original status are
 * set first, then invoke runs the logic, and the three getters report the next status, the
 * transition condition and whether to auto-transition.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @BusinessComponent
 * @ConfigPlugin
 * 
 */
public interface CMUpdateSuplyMeterVoltageCapacitor extends
		BusinessComponent, EnterStatusAlgorithmSpot {
	// BEGIN_ENTER_SPOT_GENERATED
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase arg0);

	public void setCaseOriginalStatus(CaseStatus arg0);

	public void invoke();
	// END_ENTER_SPOT_GENERATED
}
