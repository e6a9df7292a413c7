/*
 * Runs as a case enter-status algorithm whose setCase must precede invoke. invoke reads the SA
 * type and both adjustment type lists from the generated base, then resolves one SA for the case's
 * account. The two lists are paired by position. A missing SA adds an error and nothing is
 * created. An unknown amount type adds an error and leaves that amount at zero.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Creates adjustments for refund of a demand note: for each amount adjustment type,
 * the amount is looked up on the SA, signed as configured, and a frozen adjustment
 * of the matching refund adjustment type is created.
 */
public class CmCreateAdjForRefundOfDemandNote_Impl
	extends CmCreateAdjForRefundOfDemandNote_Gen
	implements EnterStatusAlgorithmSpot { ToDoCase toDoCase;
	CmCommonBusinessComp_Impl commomBusinessComp;

	/**
	 * Constant for getting logging object.
	 */
	private final static Logger logger =
		LoggerFactory.getLogger(CmCreateAdjForRefundOfDemandNote_Impl.class);

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	public void invoke() {
		this.commomBusinessComp = new CmCommonBusinessComp_Impl();

		String[] adjTypes_Refund =
			getAdjTypeForRefund().trim().split(",");
		String[] adjTypes_Amount =
			getAdjTypeForAdjAmt().trim().split(",");

		// A length mismatch adds an error; the loop then indexes the refund list by the amount
		// list's positions.
		if (adjTypes_Refund.length != adjTypes_Amount.length) {
			addError(MessageRepository.adjTypeMismatch("Adj Type for Refund",
				"Adj Type for Amount"));
		}
		// Index into the refund list, advanced once per amount type.
		int cnt = 0;
		ServiceAgreement_Id saId =
			commomBusinessComp.getServiceAgreementId(getSATypeToMakeRefund().trim(),
				toDoCase.getAccountId());
		if (notNull(saId)) {
			for (String adjType_Amt : adjTypes_Amount) {
				// Stays zero when the amount type does not resolve to an entity.
				Money adjAmt = Money.ZERO;
				AdjustmentType_Id adjTypeAmt_Id = new AdjustmentType_Id(adjType_Amt);
				if (notNull(adjTypeAmt_Id.getEntity())) {
					adjAmt = commomBusinessComp.getAdjustmentAmount(adjTypeAmt_Id, saId);
					logger.info("-------------Adjustment Amount : " + adjAmt);
				} else {
					addError(MessageRepository.invalidEntity("Adjustment Type : " + adjType_Amt));
				}
				// The flag is trimmed, compared without case and re-read for each test. POS turns
				// -75 into 75; NEG turns 75 into -75. Amounts already of the wanted sign, and any
				// other flag value, keep the sign as found.
				if (getPositiveOrNegativeAdjustment().trim().equalsIgnoreCase(
					"POS")) {
					if (adjAmt.isNegative()) {
						adjAmt = adjAmt.negate();
					}
				} else if (getPositiveOrNegativeAdjustment().trim().equalsIgnoreCase(
					"NEG")) {
					if (adjAmt.isPositive()) {
						adjAmt = adjAmt.negate();
					}
				}
				AdjustmentType_Id adjustmentType_Id = new AdjustmentType_Id(adjTypes_Refund[cnt]);
				if (notNull(adjustmentType_Id.getEntity())) {
					// Built from the SA entity, the refund type entity and the signed Money
					// amount; the log shows the new adjustment's trimmed id.
					Adjustment_Id adj_Id =
						commomBusinessComp.createFrozenAdjData(saId.getEntity(),
							adjustmentType_Id.getEntity(), adjAmt);
					logger
						.info("-------------Created Adjustment Id : " + adj_Id.getIdValue().trim());
				} else {
					addError(MessageRepository.invalidEntity("Adjustment Type : "
						+ adjTypes_Refund[cnt]));
				}
				cnt++;
			}
		}else{
			addError(MessageRepository.requiredValues("SA Id for SA Type: "+getSATypeToMakeRefund().trim()));
		}
	}
}
