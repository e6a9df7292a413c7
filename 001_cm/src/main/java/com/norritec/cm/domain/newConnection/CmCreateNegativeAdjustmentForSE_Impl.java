/*
 * Enter-status algorithm that posts adjustments negating the amounts on a case's account. invoke
 * reads the account from the case stored by setCase and fetches the account's one-time service
 * agreement and its process fee agreement id through CCBUtils. It totals each agreement, then
 * creates an adjustment of the sobhgyaAdjustment type with the opposite sign on each agreement
 * whose total is nonzero. The status getters return null.
 */
package com.norritec.cm.domain.newConnection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This class creates the Negative adjustment.
 * 
 */
public class CmCreateNegativeAdjustmentForSE_Impl extends
		CmCreateNegativeAdjustmentForSE_Gen implements EnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmCreateNegativeAdjustmentForSE_Impl.class);
	ToDoCase toDoCase=null;
	Account_Id account_Id=null;
	String accountId=null;
	CCBUtils ccbUtils=null;
	ServiceAgreement oneTimeServiceAgreement=null;
	String processFeeServiceAgreement=null;
	public CmCreateNegativeAdjustmentForSE_Impl() {
		super();
	}

		
	public String getNextCaseStatus() {
	
		return null;
	}

	
	public String getNextTransCondition() {
		
		return null;
	}

	
	public Bool getShouldAutoTransition() {
	
		return null;
	}

	
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase=paramToDoCase;
	}

	
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		
	}

	public void invoke() {
		account_Id=this.toDoCase.getAccountId();
		logger.info("accountId >>>>>>>>>> "+account_Id.getIdValue());
		ccbUtils= new CCBUtils();
		
		//Getting the account one time service agreement to create the negative adjustment
		oneTimeServiceAgreement=ccbUtils.getOneTimeSA(account_Id);
		
		//getting the process fee  service agreement
		processFeeServiceAgreement=ccbUtils.getProcessFeeSA(account_Id);
		// Without a one-time service agreement only the process fee agreement is adjusted. The
		// process fee agreement is handled as a plain id string.
		BigDecimal oneTimeSAAmt = notNull(oneTimeServiceAgreement) ? ccbUtils.getSaTotalAmount(oneTimeServiceAgreement.getId().getIdValue()) : BigDecimal.ZERO;
		
		BigDecimal processSAAmt = ccbUtils.getSaTotalAmount(processFeeServiceAgreement);

		
		// For any SSE type other than SECC (trimmed, case ignored), a given installmentAmount is
		// left uncharged. A one-time total of 1200 with installment "200" becomes 1000, so the
		// adjustment is -1000, while under SECC the full -1200 is posted.
		if(!getSseType().trim().equalsIgnoreCase("SECC") && !isBlankOrNull(getInstallmentAmount())){
			oneTimeSAAmt=oneTimeSAAmt.subtract(new BigDecimal(getInstallmentAmount().trim()));
		}
		
		// The null check is still needed when the agreement is missing, because the installment
		// subtraction can turn the zero starting amount into a nonzero value such as -200.
		if(notNull(oneTimeServiceAgreement) && oneTimeSAAmt.compareTo(BigDecimal.ZERO) != 0){
			ccbUtils.createAdjustment(oneTimeServiceAgreement.getId().getIdValue(),getSobhgyaAdjustment().getId().getIdValue(),oneTimeSAAmt.negate().toString());
		}
		// The process fee adjustment is posted whether or not a one-time adjustment was made,
		// using the same adjustment type.
		if(processSAAmt.compareTo(BigDecimal.ZERO) != 0){
			ccbUtils.createAdjustment(processFeeServiceAgreement,getSobhgyaAdjustment().getId().getIdValue(),processSAAmt.negate().toString());
		}
	}

}
