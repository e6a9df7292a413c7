/*
 * Contract for a case auto-transition algorithm: setCase supplies the case and invoke does the
 * work. Afterwards, getShouldAutoTransition says whether to move the case, getNextCaseStatus gives
 * the target as a CaseStatus entity, and getNextTransCondition gives a condition string.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;

public interface CmCACReactivateServiceAgreement extends BusinessComponent, AutoTransitionAlgorithmSpot {

	public com.norritec.ccb.domain.admin.caseType.entity.CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public com.norritec.base.api.datatypes.Bool getShouldAutoTransition();

	public void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase arg1);

	public void setCaseOriginalStatus(
		com.norritec.ccb.domain.admin.caseType.entity.CaseStatus arg1);

	public void invoke();

}
