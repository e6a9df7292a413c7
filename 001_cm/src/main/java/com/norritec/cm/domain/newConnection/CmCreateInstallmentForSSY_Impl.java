/*
 * Enter-status algorithm that sets up an installment payment arrangement for a case's account.
 * setCase stores the case, and invoke then looks up the account's one-time service agreement
 * through CCBUtils. When that agreement exists and the installmentAmount parameter is above zero,
 * invoke passes the agreement, the amount, the noOfInstallment parameter, the account and its
 * division id to CCBUtils.createPaymentArrangement. No next status, transition condition or
 * auto-transition flag is offered; those getters return null.
 */
package com.norritec.cm.domain.newConnection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Creates a payment arrangement for the account's one time service agreement
 * when the case enters the status.
 * 
 */
public class CmCreateInstallmentForSSY_Impl extends
		CmCreateInstallmentForSSY_Gen implements EnterStatusAlgorithmSpot {
	
	private static final Logger logger = LoggerFactory.getLogger(CmCreateInstallmentForSSY_Impl.class);
	
	/**
	 * Working state for invoke. Each call reassigns ccbUtils, accId and oneTimeSA, while
	 * oneTimeSaAmount keeps its last value when no one-time agreement is found.
	 */
	private CCBUtils ccbUtils = null;
	private Account_Id accId;
	private ToDoCase todoCase = null;
	private ServiceAgreement oneTimeSA = null;
	private BigDecimal oneTimeSaAmount = BigDecimal.ZERO;
	
	public CmCreateInstallmentForSSY_Impl() {
	
	}
	

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextCaseStatus()
	 */
	@Override
	public String getNextCaseStatus() {
		
		return null;
	}

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextTransCondition()
	 */
	@Override
	public String getNextTransCondition() {
	
		return null;
	}

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getShouldAutoTransition()
	 */
	@Override
	public Bool getShouldAutoTransition() {
		
		return null;
	}

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase)
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
		
	}

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus)
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#invoke()
	 */
	@Override
	public void invoke() {
		this.ccbUtils = new CCBUtils();
		// setCase must have run first, because the account comes from the stored case.
		this.accId = this.todoCase.getAccountId();

		logger.info("Account Id  :::::::::::::::::::::: "+accId.getIdValue());
		
		this.oneTimeSA = ccbUtils.getOneTimeSA(accId);
		
		if(!isNull(oneTimeSA)){
			logger.info("Serive Agreement Id  :::::::::::::::::::::: "+oneTimeSA.getId().getIdValue());
			
			// The parameter text is parsed as it stands, so a non-numeric value throws
			// NumberFormatException here and no arrangement is made.
			this.oneTimeSaAmount = new BigDecimal(getInstallmentAmount());	
			
			logger.info("Installment Amount :::::::::::::::::::::: "+this.oneTimeSaAmount.toString());
			
			// compareTo yields -1, 0 or 1, so only a strictly positive amount goes ahead: "500"
			// creates the arrangement, while "0" or "-50" skips it.
			if(this.oneTimeSaAmount.compareTo(BigDecimal.ZERO) == 1){
				
				ccbUtils.createPaymentArrangement(oneTimeSA, oneTimeSaAmount, getNoOfInstallment(), accId,accId.getEntity().getDivisionId().getIdValue());
			}
		}
		
	}
}
