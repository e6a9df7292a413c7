package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This algorithm is invoked when the case auto-transitions.
 * 
 * The algorithm will perform following operations : 
 * 1.Get all the different Accounts(SuspectedAcctId) added into case characteristic
 * 2.For each SuspectedAcctId gets the respective SA id of the configured SA Type
 * 3.Create adjustment for each of the sa.
 * 4.After adjustment is created check outstanding balance of each account for zero,if not return error
 */
public class CmAddSundryAdjustmentToSusAcct_Impl extends CmAddSundryAdjustmentToSusAcct_Gen implements AutoTransitionAlgorithmSpot {

	ToDoCase toDoCase = null;
	CmCommonBusinessComp_Impl commomBusinessComp;
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;
	ServiceAgreement_Id establishmentSAId = null;
	CaseStatus caseStatus;
	Bool autoTransitFlg;
	private static final Logger logger = LoggerFactory.getLogger(CmAddSundryAdjustmentToSusAcct_Impl.class);
	

	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return autoTransitFlg;
	}

	@Override
	public void setCase(ToDoCase toDocase) {
		this.toDoCase = toDocase; 		
	}
	
	@Override
	public void invoke() {
		
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		
		// Maps a characteristic type code to a suspected account id read from the case. The key is
		// used only to look up the account.
		HashMap<String, String> susAcctId = commomBusinessComp.getSuspectedAccountId(toDoCase, getSuspectedAcctId().trim());
		
		if(susAcctId.size()>0){
			Money totOutStandingAmt = Money.ZERO;
			
			Iterator<String> itr = susAcctId.keySet().iterator();
			String charTypeKey = "";
			String susAcct = "";
			
			// Each suspected account is handled on its own. The outstanding total is recomputed
			// per account, not accumulated across accounts.
			while(itr.hasNext()){
				charTypeKey = itr.next();
				susAcct = susAcctId.get(charTypeKey).toString().trim();
				Account_Id account_Id = new Account_Id(susAcct);
				//Validation Check if  SA Account Id does not exists
				if (isNull(account_Id.getEntity())) {
			       addError(MessageRepository.invalidEntity("Account Id : " + susAcct));	   
				}
				
				//holds the list of sa
				List<ServiceAgreement_Id> saList = null; 
				
				/*Validate outstanding for all Sa*/
				saList = postDataToEntityChar.getServiceAgreementList(account_Id);
				
				//Logic to check oustanding amount is not negative
				totOutStandingAmt = commomBusinessComp.getOutstandingAmount(saList); 
				// The total covers every SA of the account, and a negative balance is rejected.
				if(totOutStandingAmt.isNegative()){
					addError(MessageRepository.invalidOutstandingAmt(susAcct + " can not be negative"));
				}
				
				//to get SA id for the configured SA type
				establishmentSAId = commomBusinessComp.getServiceAgreementId(getSAType(), account_Id);
				
				//Check if SA retrieval failed
				if (isNull(establishmentSAId)) {	
			     logger.info(":::::::SA Id does not exists for mentioned EST-NE SA Type");
			     addError(MessageRepository.requiredValues("SA for SA Type" + getSAType()));				
				}
				
				// The sign is forced by the parameter. With POS, a balance of -150 becomes 150;
				// with NEG, a balance of 150 becomes -150. The magnitude is never changed.
				if(getPositiveOrNegativeAdjustment().trim().equalsIgnoreCase("POS")){
					if(totOutStandingAmt.isNegative()){
						//ensures to create positive adjustment;
						totOutStandingAmt = totOutStandingAmt.negate();
					}
				}else if(getPositiveOrNegativeAdjustment().trim().equalsIgnoreCase("NEG")){
					if(totOutStandingAmt.isPositive()){
						//ensures to create negative adjustment
						totOutStandingAmt = totOutStandingAmt.negate();
					}
				}
				
				//business code to create adjust for the SA.
				String adjId = commomBusinessComp.createAdjustment(getAdjustmentType(), establishmentSAId, totOutStandingAmt.getAmount().toString());
				logger.info("-------- -----Created Adjustment Id : " + adjId);
				
				//get outstanding amount after  adjust created
				totOutStandingAmt = commomBusinessComp.getOutstandingAmount(saList);

				// After the adjustment, each account's SAs must net to zero, and any remaining
				// balance is reported for that account.
				if (!totOutStandingAmt.isZero()) {
					logger.info("-------------Outstanding Amount on Suspected Account "+susAcct+" is not zero ");
					addError(MessageRepository.invalidOutstandingAmt(susAcct + " is not zero"));
				}
				
			}
			// Moving status to getStatusCDLoadApproval on Case and 
			// check if it is feasible to move
			caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getStatusCDLoadApproval().trim());
			// The case auto-transitions only when the load-approval status code resolves to a
			// status. Otherwise an error names the code.
			if(notNull(caseStatus)){
				autoTransitFlg = Bool.TRUE;
			}else{
				addError(MessageRepository.invalidEntity("Case Status : "+getStatusCDLoadApproval().trim()));
			}
		}else{
			// A case with no suspected accounts is an error.
			addError(MessageRepository.noSuspectedAccount());
		}
	}
}
