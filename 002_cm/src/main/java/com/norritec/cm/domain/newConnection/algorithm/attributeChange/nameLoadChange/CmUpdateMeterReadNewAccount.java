/*
 * Declares an auto-transition case algorithm component: setCase takes the case, invoke runs the
 * logic, and getters report the next status as a CaseStatus entity, a transition condition string
 * and an auto-transition flag.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Update Meter Read for New Bill Acc on Name load
 *
 */
public interface CmUpdateMeterReadNewAccount extends BusinessComponent, AutoTransitionAlgorithmSpot {

	CaseStatus getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void invoke();
}
