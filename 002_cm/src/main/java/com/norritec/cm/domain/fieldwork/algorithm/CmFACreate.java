/*
 * Declares the contract for a component that plugs into the case type enter-status algorithm spot.
 * The case and its original status are supplied through setters, since invoke takes no arguments.
 * The next status, the transition condition and the auto-transition flag are then read back
 * through getters. It also creates a field activity and a step for one.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @PrimaryPackage fieldwork
 */

public interface CmFACreate extends
	/**
	 * Implements CaseTypeEnterStatusAlgorithm
	 */
	EnterStatusAlgorithmSpot,
	BusinessComponent {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCaseObj);

	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	public void invoke();

	/**
	 * Creates the activity from a type id and a service point, and returns only the new activity's
	 * id.
	 */
	public FieldActivity_Id createFieldActivity(FieldActivityType_Id faTypeId, ServicePoint_Id servicePointId);

	public void createFieldActivityStep(FieldActivity fieldActBo);
}
