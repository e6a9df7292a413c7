/*
 * Sets the amount to bill of the case account's cash-deposit SA to its payoff balance negated, as
 * an enter-status step. invoke loads the account from the case stored by setCase and passes its
 * trimmed id to setDepositFee. That method re-resolves the account to query its SAs and changes at
 * most one of them. The next-status getters return null and the original status is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmUpdDepositBal_Impl extends CmUpdDepositBal_Gen implements EnterStatusAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmUpdDepositBal_Impl.class);
	
	com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase toDoCase = null;
	CCBUtils ccbUtils = null;
	Account acct = null;
	ServiceAgreement depositSA = null;
	
	@Override
	public java.lang.String getNextCaseStatus() {
		return null;
	}

	@Override
	public java.lang.String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}

	@Override
	public void setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus paramCaseStatus) {
		
	}

	@Override
	public void invoke() {
		logger.info("***--- Start Of Invoke Method ---***");
		ccbUtils = new CCBUtils();
		
		acct =  toDoCase.getAccountId().getEntity();
		
		setDepositFee(acct.getId().getTrimmedValue());
		logger.info("***--- End Of Invoke Method ---***");
	}
	
	/*
	 * Sets the Amount to Bill of the account's first cash deposit SA of service type "M"
	 * to its negated payoff balance.
	 */
	private void setDepositFee(String acctId){
		logger.info("***--- Start Of setDepositFee Method ---***");
		 // The query has no ORDER BY, so when several SAs qualify, which one counts as first is
		 // not fixed.
		 Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
		 saQuery.bindEntity("account", new Account_Id(acctId).getEntity());
		 for (ServiceAgreement serviceAgreement : saQuery.list()) {
		    	
			                   // Service type id "M" is matched trimmed and case-insensitively,
			                   // and the SA type's special role must be cash deposit.
			                   if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") 
			                		     && serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()
			                		   ){
			                         depositSA= serviceAgreement;
			                         ServiceAgreement_DTO sadto =depositSA.getDTO();
			                         // A payoff balance of -500.00 gives an amount to bill of
			                         // 500.00, and the change takes effect only when the DTO is
			                         // written back with setDTO.
			                         sadto.setTotalAmountToBill(depositSA.getPayoffBalance().negate());
			                   	  depositSA.setDTO(sadto);
			                
			                         // Stops after the first qualifying SA, so any later ones keep
			                         // their amounts.
			                         break;
			                   }
		 }
	}

}
