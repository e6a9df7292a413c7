/*
 * Declares an auto-transition algorithm for bill revision cases that takes a case through setCase,
 * runs through invoke, and reports a next status as a CaseStatus entity, a transition condition
 * and an auto-transition flag.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Bill Revision Approval: Move BR Case with Expired State
 * 
 */
public interface CmBRCaseAutoMoveForExpired extends BusinessComponent, AutoTransitionAlgorithmSpot {

    CaseStatus getNextCaseStatus();

    String getNextTransCondition();

    Bool getShouldAutoTransition();

    void setCase(ToDoCase toDoCase);

    void invoke();
}
