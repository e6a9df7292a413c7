/*
 * Declares an exit-status algorithm: setCase and setNextCaseStatus supply the case and the status
 * it is moving to, for invoke to act on.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAddBillFactorPostPrePaid extends
		BusinessComponent, ExitStatusAlgorithmSpot  {

	void setCase(ToDoCase arg0);

	void setNextCaseStatus(CaseStatus arg0);

	void invoke();

}
