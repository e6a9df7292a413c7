/*
 * Contract for an auto-transition algorithm on a to-do case. After setCase, the caller asks
 * whether the case should move on, to which status and under which transition condition. It adds
 * invoke and two helpers: one reads a case characteristic value of a given type, and one chooses
 * the next status from the case and its current status code.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAckBOQAutoTrans extends BusinessComponent, AutoTransitionAlgorithmSpot {


    @Override
	public abstract CaseStatus getNextCaseStatus();

    @Override
	public abstract String getNextTransCondition();

    @Override
	public abstract Bool getShouldAutoTransition();

    @Override
	public abstract void setCase(ToDoCase theCase);

	public abstract void invoke();

	public abstract String getCaseCharVal(CharacteristicType characteristicType, ToDoCase theCase);

	public abstract CaseStatus moveToNextCaseStatus(ToDoCase theCase, String currentCaseStatus);

}
