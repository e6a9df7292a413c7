/*
 * Decides whether a to-do case should auto-transition after the late payment charge date. It takes
 * the account's latest service agreement in stopped or closed status, that agreement's final bill
 * and its late payment charge date, and the getLatestBinderStat result for the account's bill
 * cycle. The framework calls setCase before invoke, then reads getShouldAutoTransition and
 * getNextCaseStatus, which only carry invoke's outcome.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmCACCheckBindeStatusAndLPSCToMoveNext_Impl
		extends
			CmCACCheckBindeStatusAndLPSCToMoveNext_Gen implements
			AutoTransitionAlgorithmSpot {
	private final static Logger logger = LoggerFactory
			.getLogger(CmCACCheckBindeStatusAndLPSCToMoveNext_Impl.class);
	/**
	 * Case handed in by setCase; invoke reads its account straight away, so setCase must come
	 * first.
	 */
	ToDoCase toDoCase;
	Bill_Id finalBillId;
	Date lpscChrgDt = null;
	CaseStatus caseStatus;
	/**
	 * Starts FALSE and becomes TRUE only when invoke finds a next case status, so an unmet
	 * condition leaves the case in its current status.
	 */
	Bool statusTransition = Bool.FALSE;

	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	} // End overriden method

	/**
	 * Always null: this algorithm names a target status rather than a transition condition.
	 */
	public String getNextTransCondition() {
		return null;
	} // End overriden method

	public Bool getShouldAutoTransition() {
		return statusTransition;
	} // End overriden method

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	} // End overriden method

	public void invoke() {

		logger.debug("Inside invoke Method : Start----");
		Date sysDt = getSystemDateTime().getDate();

		List<ServiceAgreementStatusLookup> lSAs = new ArrayList<ServiceAgreementStatusLookup>();
		lSAs.add(ServiceAgreementStatusLookup.constants.STOPPED);
		lSAs.add(ServiceAgreementStatusLookup.constants.CLOSED);
		CmCommonUtilsPreAdt utilsPreAdt = new CmCommonUtilsPreAdt();
		ServiceAgreement_Id saId = utilsPreAdt.getLatestEligibleSA(
				toDoCase.getAccountId(), lSAs);

		if (isNull(saId)) {
			addError(MessageRepository.noMasterServiceAgreement(toDoCase
					.getAccountId().getIdValue().trim()));
		}
		logger.debug(new StringBuilder("latest Master SA Id : ").append(saId)
				.toString());
		finalBillId = utilsPreAdt.fetchFinalBill(saId);
		logger.debug(new StringBuilder("finalBillId : ").append(finalBillId)
				.toString());
		if (isNull(finalBillId)) {
			addError(MessageRepository.noBillIdAgaistSA(saId.getIdValue()));
		}
		lpscChrgDt = finalBillId.getEntity()
				.getLatePaymentChargeDate();

		CmCommonUtilsPreAdt preAdt = new CmCommonUtilsPreAdt();
		// Flag for the account's bill cycle; a TRUE value blocks the transition below.
		Boolean isBinderBLCM = preAdt
				.getLatestBinderStat(toDoCase.getAccountId()
						.getEntity().getBillCycleId());

		logger.debug(new StringBuilder("sysDt : ").append(sysDt)
				.append("lpscChrgDt : ").append(lpscChrgDt)
				.append(" isBinderBLCM : ").append(!isBinderBLCM).toString());

		// Both conditions are needed. The system date must be on or after the late payment charge
		// date, and compareTo returns zero on the same day, so the charge date itself qualifies.
		// The binder flag must also be false.
		if ((sysDt.compareTo(lpscChrgDt) >= 0) && !isBinderBLCM) {
				CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
				// The status is derived from the trimmed configured case status code through the
				// shared business component. A null result means no following status was found,
				// and that is reported as an invalid entity instead of transitioning.
				caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,
						getCaseStatusCd().trim());
				if(notNull(caseStatus)) {
					statusTransition = Bool.TRUE;
				}
				else{
					addError(MessageRepository.invalidEntity(new StringBuilder("Case Status : ").append(getCaseStatusCd().trim()).toString()));
				}
		}
		logger.debug("Inside invoke Method : END ----");
	} // End of invoke Method

} // End implemented class
