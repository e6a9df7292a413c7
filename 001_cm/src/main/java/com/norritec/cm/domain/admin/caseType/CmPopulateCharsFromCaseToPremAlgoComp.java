/*
 * Contract for the enter-status algorithm that copies case characteristic values to premise
 * characteristics. Besides the usual case-algorithm calls, where setCase comes before invoke, it
 * exposes updatePremiseCharateristicValue so that a premise's effective characteristic can be
 * overwritten directly.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;

/**
 * Algorithm component to populate the information from Case char to premise char
 * 
 */
public interface CmPopulateCharsFromCaseToPremAlgoComp extends
		BusinessComponent, EnterStatusAlgorithmSpot {
	/**
	 * Changes the effective characteristic of the given type on the premise to charVal.
	 */
	public void updatePremiseCharateristicValue(com.norritec.ccb.domain.customerinfo.premise.entity.Premise premise, com.norritec.base.domain.common.characteristicType.CharacteristicType charType, java.lang.String charVal);
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase toDoCase);

	public void setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus CaseStatusSpot);

	public void invoke();
}
