/*
 * Refunds the case's account across several SAs when the case enters a status. The comma-separated
 * SA type and before-payment adjustment type lists are matched by position. For each SA type found
 * on the account, the SA is stopped if it is still active, and its current balance is negated to
 * form the refund amount. When that is zero, the negated payoff balance is used with the
 * after-payment adjustment type at the same position instead. An adjustment of the chosen type is
 * then created for that amount. setCase must be called first.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCreateAdjForRefundOfACDMSec_Impl extends CmCreateAdjForRefundOfACDMSec_Gen  implements EnterStatusAlgorithmSpot{
	ToDoCase toDoCase;
	CmCommonBusinessComp_Impl commomBusinessComp;

	/**
	 * Constant for getting logging object.
	 */
	private final static Logger logger = LoggerFactory
			.getLogger(CmCreateAdjForRefundOfACDMSec_Impl.class);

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
		
		// Split here only to compare list lengths; inside the loop the list is split again for
		// each SA.
		String[] adjTypes = getAdjTypeForRefundBeforePayment().trim().split(",");
		String[] saTypes = getSATypeToMakeRefund().trim().split(",");
		
		// A length mismatch adds an error; the loop still runs over every SA type.
		if(adjTypes.length != saTypes.length){
			addError(MessageRepository.adjTypeMismatch("Adjustment Type", "SA Type"));
		}
		// Position of the current SA type, used to pick the adjustment type at the same index from
		// whichever list applies.
		int cnt = 0;
		for(String saType : saTypes){
			ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(saType.trim(), toDoCase.getAccountId());
			Money currentAmt = Money.ZERO;
			if(notNull(saId)){
				// An active SA is stopped as of the process date at the case's premise with a
				// system-generated reason; its DTO status is then set to STOPPED and written back.
				if(!saId.getEntity().getStatus().isStopped()){
					saId.getEntity().initiateStop(
							getProcessDateTime().getDate(),
							toDoCase.getPremiseId(), "",
							StopReasonLookup.constants.SYSTEM_GENERATED,
							Bool.TRUE, Bool.TRUE);
					ServiceAgreement_DTO sa_DTO = saId.getEntity().getDTO();
					sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
					saId.getEntity().setDTO(sa_DTO);
				}
				ServiceAgreementBalanceData saBalanceData = saId.getEntity().getFinancialBalances();
				currentAmt = saBalanceData.getCurrentAmount();
				// Negated so that a balance of 120 yields an adjustment of -120, and a credit of
				// -50 yields +50.
				currentAmt = currentAmt.negate();
				// Each SA takes the before-payment adjustment types; with no current balance it refunds
				// the payoff balance with the after-payment ones.
				adjTypes = getAdjTypeForRefundBeforePayment().trim().split(",");
				if(currentAmt.isZero()){
					Money payOff = saId.getEntity().getPayoffBalance();
					currentAmt = payOff.negate();
					adjTypes = getAdjTypeForRefundAfterPayment().trim().split(",");
					// Adds a mismatch error when the after-payment list has no entry at this SA's
					// position, for example two SA types but one after-payment type.
					if(adjTypes.length <= cnt){
						addError(MessageRepository.adjTypeMismatch("Adjustment Type", "SA Type"));
					}
				}
				AdjustmentType_Id adjustmentType_Id = new AdjustmentType_Id(adjTypes[cnt]);
				if(notNull(adjustmentType_Id.getEntity())){
					// The amount is passed as the decimal string of the signed Money value.
					String adjId = commomBusinessComp.createAdjustment(adjustmentType_Id.getEntity(), saId, currentAmt.getAmount().toString());
					logger.info("-------------Created Adjustment Id : "+adjId);
				}else{
					addError(MessageRepository.invalidEntity("Adjustment Type : "+adjTypes[cnt]));
				}
			}else{
				addError(MessageRepository.requiredValues("SA Id for SA Type: "+saType.trim()));
			}
			cnt++;
		}

		

	}

}
