/*
 * Declares an enter-status algorithm for case types. setCase and setCaseOriginalStatus supply the
 * case and its original status, invoke() runs without arguments, and getters return the next
 * status, the transition condition and the auto-transition flag. Two further methods return an
 * operational area id for a field service class id and create a step for a field activity.
 */
package com.norritec.cm.domain.meterReads;

public interface CmFaCreateEnter extends com.norritec.base.api.BusinessComponent, com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot {

	public final static String SERVICE_POINT_STATUS_R = "R";
	public final static String SERVICE_POINT_STATUS_C = "C";
	public java.lang.String getNextCaseStatus();
	public java.lang.String getNextTransCondition();
	public com.norritec.base.api.datatypes.Bool getShouldAutoTransition();
	public void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase toDoCase);
	public void setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus caseOriginalStatus);
	public void invoke();
	public com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id createOperationalArea_Id(com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id fieldSvcCls);
	public void createFieldActivityStep(com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity fa);	
}
