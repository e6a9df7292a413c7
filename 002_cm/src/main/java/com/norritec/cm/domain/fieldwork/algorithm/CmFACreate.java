package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityType.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * @PrimaryPackage fieldwork
 */

public interface CmFACreate extends
	/**
	 * Implements CaseTypeEnterStatusAlgorithm
	 */
	CaseTypeEnterStatusAlgorithmSpot,
	BusinessComponent {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	/**
	 * Returns the framework Bool type, not java.lang.Boolean.
	 */
	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCaseObj);

	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	public void invoke();

	/**
	 * Takes the type and service point as ids and returns only the new activity's id, not the
	 * entity.
	 */
	public FieldActivity_Id createFieldActivity(FieldActivityType_Id faTypeId, ServicePoint_Id servicePointId);

	public void createFieldActivityStep(FieldActivity fieldActBo);
}
