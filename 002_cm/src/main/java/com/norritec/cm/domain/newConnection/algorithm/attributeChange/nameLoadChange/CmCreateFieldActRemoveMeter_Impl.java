package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

/**
 * @BeanTitle Create SA Stop - User requested for meter removal
 * 
 */

public class CmCreateFieldActRemoveMeter_Impl extends CmCreateFieldActRemoveMeter_Gen
		implements EnterStatusAlgorithmSpot {

	ToDoCase todoCase = null;

	/** return the case status */
	public String getNextCaseStatus() {

		// This enter-status algorithm never supplies a next status, condition or auto-transition
		// flag; all three return null.
		return null;
	}

	/** return the trans conditions */
	public String getNextTransCondition() {
		return null;
	}

	/** return should auto transition */
	public Bool getShouldAutoTransition() {
		return null;
	}

	/** sets the case */
	public void setCase(ToDoCase toDoCase) {
		
		this.todoCase = toDoCase;
	}

	/** sets the case original status */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	/** main invoke method */
	public void invoke() {
		
		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();
		
		// Stops the master SA found on the case account through the masterSA characteristic type,
		// dated at the process date, for the case premise, with both Bool flags passed TRUE.
		ServiceAgreement_Id masterSA = commonBussComp.getMasterSA(this.todoCase.getAccountId(),getMasterSA());
		masterSA.getEntity().initiateStop(getProcessDateTime().getDate(),this.todoCase.getPremiseId(),"Requested BY USER",StopReasonLookup.constants.CUSTOMER_REQUEST,Bool.TRUE,Bool.TRUE);
	}

}
