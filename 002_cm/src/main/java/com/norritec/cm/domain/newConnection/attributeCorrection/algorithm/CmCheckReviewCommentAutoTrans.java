package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Algorithm for check review comments during the case lifecycle and auto transit to the next stage of case.
 * Custom algorithm implementation.
 */
public interface CmCheckReviewCommentAutoTrans extends BusinessComponent, AutoTransitionAlgorithmSpot {

	/**
	 * getNextCaseStatus is only meaningful once getShouldAutoTransition returns TRUE; setCase must
	 * come before invoke, which reads the case.
	 */
	public abstract CaseStatus getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCase(ToDoCase arg0);

	public abstract void invoke();
}
