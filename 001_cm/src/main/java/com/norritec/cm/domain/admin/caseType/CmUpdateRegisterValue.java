/*
 * Declares the component contract for an enter-status algorithm: the standard next-status,
 * transition and case setters plus invoke, and toGetMeterConfigID for fetching registers by
 * service point.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Set;

/**
 * @BusinessComponentInterface
 */
public interface CmUpdateRegisterValue extends
		BusinessComponent,
		EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase arg0);

	void setCaseOriginalStatus(CaseStatus arg0);

	void invoke();

	/**
	 * In the implementation this returns the registers of the meter configuration installed at the
	 * given service point, or null when none is found.
	 */
	Set toGetMeterConfigID(ServicePoint_Id arg0);

}
