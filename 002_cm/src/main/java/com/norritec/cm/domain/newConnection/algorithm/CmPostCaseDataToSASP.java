package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Exit-status case algorithm. setCase and setNextCaseStatus supply its inputs before invoke.
 */
public interface CmPostCaseDataToSASP  extends
		BusinessComponent,ExitStatusAlgorithmSpot {
	
	void setCase(ToDoCase toDoCase);
	
	void setNextCaseStatus(CaseStatus nextCaseStatus);

	void invoke();
}
