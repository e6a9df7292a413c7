/*
 * Declares the case enter-status algorithm that raises field activities for a to-do case. The
 * platform supplies the case and its prior status through the setters and then calls invoke. In
 * CmFieldActivityCreationCaseEnter_Impl, invoke calls getFieldActivityId for each selected service
 * point, and that method calls createOperationalArea_Id and then createFieldActivityStep.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Set;

/**
 * 
 * Algorithm Purpose: This Algorithm will create a Field Activity Ticket according to Case.
 *
 */

public interface CmFieldActivityCreationCaseEnter 
	extends BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 *  
	 *  Get the current case when status is being Entered.
	 */	
	public void setCase(ToDoCase toDoCase);
	/**
	 *  
	 *  Get the origninal Case Status prior to the operation.
	 */	
	public void setCaseOriginalStatus(CaseStatus caseStatus);

	/**
	 * Must run after setCase, because CmFieldActivityCreationCaseEnter_Impl reads the stored
	 * case's id and account here.
	 */
	public void invoke();
	
	public FieldActivity_Id getFieldActivityId(ServicePointType_Id spType_Id, FieldActivityType_Id fatype_Id, ServicePoint_Id sp_Id);

	public OperationalArea_Id createOperationalArea_Id(Set opAreas, FieldActivityType_Id fatype_Id);

	public void createFieldActivityStep(FieldActivity fa);

	/**
	 * CmFieldActivityCreationCaseEnter_Impl returns null from this getter and from the next two.
	 */
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();
	
}
