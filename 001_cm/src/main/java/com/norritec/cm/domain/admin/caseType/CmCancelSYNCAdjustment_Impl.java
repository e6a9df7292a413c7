/*
 * On entering a case status, invoke lists every SA on the case's account. For each SA whose type
 * has service type M and a cash-deposit special role, it cancels the first SYNC-type adjustment
 * found on it with reason INAD, unless that adjustment is already cancelled. setCase must run
 * first, and the transition getters return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public class CmCancelSYNCAdjustment_Impl extends CmCancelSYNCAdjustment_Gen implements EnterStatusAlgorithmSpot {
	ToDoCase todoCase = null;
	ServiceAgreement depositSA = null;

	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase theCase) {
		todoCase = theCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account", todoCase.getAccountId().getEntity());

		for (ServiceAgreement serviceAgreement : saQuery.list()) {

			// Both conditions must hold; the service type id is trimmed and compared ignoring
			// case.
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("M")
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()) {
				// Overwritten for each matching SA, so after the loop it holds the last one.
				depositSA = serviceAgreement;

				Query<Adjustment> qry = createQuery(
						" from Adjustment adj  " + " where adj.adjustmentType = :adjType  and adj.serviceAgreement = :saId ");
				qry.bindId("adjType", new AdjustmentType_Id("SYNC"));
				qry.bindId("saId", depositSA.getId());
				// Only the first returned adjustment is considered; with no ORDER BY, which SYNC
				// adjustment that is among several is not fixed, and the others stay untouched.
				if (qry.listSize() > 0) {
					Adjustment adj = qry.firstRow();
					if (!adj.getAdjustmentStatus().isCanceled()) {
						adj.cancel(new AdjustmentCancelReason_Id("INAD").getEntity());
					}
				}

			}

		}

	}

}
