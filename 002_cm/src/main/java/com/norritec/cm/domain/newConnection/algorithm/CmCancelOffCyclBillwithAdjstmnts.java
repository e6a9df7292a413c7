package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.adjustment.adjustment.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.AdjustmentType;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Contract for the case algorithm that cancels an off-cycle bill along with its adjustments.
 */
public interface CmCancelOffCyclBillwithAdjstmnts extends BusinessComponent, CaseTypeEnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase arg0);

	void setCaseOriginalStatus(CaseStatus arg0);

	void invoke();

	/**
	 * Returns the adjustment id of the given type on the given SA. This is exposed beyond the
	 * standard enter-status spot methods.
	 */
	Adjustment_Id getAdjForOffCycleBillGen(AdjustmentType arg0,
			ServiceAgreement_Id arg1);
}
