/*
 * Contract for an enter-status case algorithm with the same case and transition methods as the
 * other spot contracts here, plus one adjustment lookup.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCancelOffCyclBillwithAdjstmnts extends BusinessComponent, EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase arg0);

	void setCaseOriginalStatus(CaseStatus arg0);

	void invoke();

	/**
	 * Maps an adjustment type and a service agreement id to an adjustment id. It is the only
	 * method here beyond the spot contract.
	 */
	Adjustment_Id getAdjForOffCycleBillGen(AdjustmentType arg0,
			ServiceAgreement_Id arg1);
}
