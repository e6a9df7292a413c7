/*
 * Declares the business-component contract for CM_ConvertTempToPermanent with the enter-status
 * hooks. The case is supplied through setCase and the original status through
 * setCaseOriginalStatus, and invoke runs the algorithm.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CM_ConvertTempToPermanent extends BusinessComponent, EnterStatusAlgorithmSpot
{
    // BEGIN_GENERATED

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus caseStatus);

	public void invoke();

	// END_GENERATED
}
