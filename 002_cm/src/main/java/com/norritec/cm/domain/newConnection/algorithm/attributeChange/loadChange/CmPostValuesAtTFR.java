/*
 * Contract for a case enter-status algorithm: callers set the case with setCase, run invoke, then
 * read the next status, transition condition and auto-transition flag. It also declares a lookup
 * that maps one service point id to another.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmPostValuesAtTFR extends BusinessComponent, EnterStatusAlgorithmSpot  {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus caseStatus);

	public void invoke();

	public ServicePoint_Id getLatestSpId(ServicePoint_Id servicePoint);

}
