/*
 * Declares the operations of an enter-status case algorithm that moves an account from an old
 * service agreement to a new one. It covers the case hooks plus helpers that carry the service
 * point, rate schedule and characteristics across and activate a related agreement.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmActivateSa extends BusinessComponent/*MO-GEN*/, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();
	
	public String getNextTransCondition();
	
	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase arg0);
	
	public void setCaseOriginalStatus(CaseStatus arg0);
	
	public void invoke();
	
	/**
	 * Takes the old agreement's service point stop values as the new agreement's start values.
	 */
	public void sasp(ServiceAgreement oldSA, ServiceAgreement newSA);
	
	public void setNewSasp(ServiceAgreement newSa, DateTime sdt, MeterRead_Id mrid);
	
	public void addRateSchedule(ServiceAgreement oldSA, ServiceAgreement newSa);
	
	public void activateSubSA(String AccountId);
	
	public void addCharOnSA();

}
