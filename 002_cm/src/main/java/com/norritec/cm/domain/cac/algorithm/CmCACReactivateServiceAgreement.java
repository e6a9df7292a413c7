package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot;

/**
 * Case type auto-transition algorithm that reactivates the account's service agreements once the
 * reconnection field activity is completed.
 */
public interface CmCACReactivateServiceAgreement extends BusinessComponent, CaseTypeAutoTransitionAlgorithmSpot {

	public com.norritec.ccb.domain.admin.caseType.CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public com.norritec.base.api.datatypes.Bool getShouldAutoTransition();

	public void setCase(com.norritec.ccb.domain.todo.toDoCase.ToDoCase arg1);

	public void setCaseOriginalStatus(
		com.norritec.ccb.domain.admin.caseType.CaseStatus arg1);

	public void invoke();

}
