/*
 * On entering a case status, refunds the current balance of each listed SA type whose SA is
 * stopped. For every code in the SA type list parameter, it looks up the account's SA of that
 * type. If that SA exists and is stopped, it creates an adjustment whose type comes from the
 * parameter matching the code, with the absolute current amount as the amount. Codes other than
 * the four known ones are still looked up, but they get no adjustment.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmRefundCurrentAmountOfSa_Impl extends
		CmRefundCurrentAmountOfSa_Gen implements
		EnterStatusAlgorithmSpot {
	Logger logger = LoggerFactory.getLogger(CmRefundCurrentAmountOfSa_Impl.class);
	ToDoCase toDoCase;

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
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		return;

	}

	@Override
	public void invoke() {
		logger.info("***Inside invoke Start CmRefundCurrentAmountOfSa_Impl******** ");
		Money currentAmountSA = Money.ZERO;
		Money totalToBillAmountSA = Money.ZERO;
		// The whole list is trimmed once and split on commas, so "MT-S-E, ACD-E" gives "MT-S-E"
		// and " ACD-E"; each entry is trimmed again where it is used.
		String[] SATypeArray = getSaTypeList().trim().split(",");	
		
		for(String SAType : SATypeArray) {
			// A new business component is made for each SA type and used for both the SA lookup
			// and the adjustment.
			CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
			ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(SAType.trim(), toDoCase.getAccountId());
			if(notNull(saId)) {
				ServiceAgreementBalanceData saBalanceData = saId.getEntity()
						.getFinancialBalances();
					// The balance is read before the status test, so it is fetched even for SAs
					// that turn out not to be stopped.
					currentAmountSA = saBalanceData.getCurrentAmount();
					
					if(saId.getEntity().getStatus().isStopped()) {
						// Codes are matched ignoring case after trimming; each branch only differs
						// in which adjustment type parameter it uses.
						if(SAType.trim().equalsIgnoreCase("ACD-E")){
							AdjustmentType_Id adj = new AdjustmentType_Id(getAdjTypeACDE());
							// The amount is sent as the text of its absolute value, so a current
							// amount of -25.00 and one of 25.00 both become "25.00".
							commomBusinessComp.createAdjustment(adj.getEntity(), 
								saId, currentAmountSA.getAmount().abs().toString());
						} else if (SAType.trim().equalsIgnoreCase("ACD-NE")) {
							AdjustmentType_Id adj = new AdjustmentType_Id(getAdjTypeACDNE());
							commomBusinessComp.createAdjustment(adj.getEntity(), 
								saId, currentAmountSA.getAmount().abs().toString());
						} else if (SAType.trim().equalsIgnoreCase("MT-S-E")) {
							AdjustmentType_Id adj = new AdjustmentType_Id(getAdjTypeMTSE());
							commomBusinessComp.createAdjustment(adj.getEntity(), 
								saId, currentAmountSA.getAmount().abs().toString());
						} else if (SAType.trim().equalsIgnoreCase("MT-S-NE")) {
							AdjustmentType_Id adj = new AdjustmentType_Id(getAdjTypeMTSNE());
							commomBusinessComp.createAdjustment(adj.getEntity(), 
								saId, currentAmountSA.getAmount().abs().toString());
						}
					}
			}
		}
		logger.info("***Inside invoke Start End CmRefundCurrentAmountOfSa_Impl******** ");
	}

}
