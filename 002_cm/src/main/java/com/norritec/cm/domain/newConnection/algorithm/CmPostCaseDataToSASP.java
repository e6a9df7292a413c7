package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Exit-status case algorithm. setCase and setNextCaseStatus supply its inputs before invoke.
 */
public interface CmPostCaseDataToSASP  extends
		BusinessComponent,CaseTypeExitStatusAlgorithmSpot {
	
	void setCase(ToDoCase toDoCase);
	
	void setNextCaseStatus(CaseStatus nextCaseStatus);

	void invoke();
}
