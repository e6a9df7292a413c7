/*
 * Declares the contract for a case enter-status algorithm that is also a business component. It
 * restates the spot's case, status and invoke methods, and adds createAdjustment.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmMeterCostChargesPost extends BusinessComponent,EnterStatusAlgorithmSpot{

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	public void invoke();

	/**
	 * Takes an adjustment type, an establishment agreement and an adjustment info string, and
	 * returns a String.
	 */
	public String createAdjustment(AdjustmentType adjType_Id, ServiceAgreement_Id EstSAId, String adjustmentInfo);

}
