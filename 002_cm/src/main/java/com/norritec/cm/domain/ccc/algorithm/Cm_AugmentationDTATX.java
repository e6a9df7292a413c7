/*
 * Declares the augmentation auto-transition algorithm: setCase supplies the case, invoke evaluates
 * it, and the three getters then report whether to transition, to which status and with what
 * condition.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface Cm_AugmentationDTATX extends BusinessComponent, AutoTransitionAlgorithmSpot {

	public abstract CaseStatus getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCase(ToDoCase todoCase);

	public abstract void invoke();

}
