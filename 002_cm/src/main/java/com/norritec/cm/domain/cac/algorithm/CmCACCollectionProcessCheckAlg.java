/*
 * Defines the auto-transition contract for the collection-process check: the caller sets the case,
 * calls invoke, then reads the transition flag, the next status and the condition.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACCollectionProcessCheckAlg extends BusinessComponent, AutoTransitionAlgorithmSpot {

    CaseStatus getNextCaseStatus();

    String getNextTransCondition();

    Bool getShouldAutoTransition();

    void setCase(ToDoCase toDoCase);

    void invoke();
}
