/*
 * Case-entry validation that checks the account's cash deposit SA before the case may enter its
 * status. invoke, using the case cached by setCase, asks getDepositeSa for the first cash deposit
 * SA of service type M. It adds an ammountMismatch error when that SA's amount to bill, negated,
 * differs from its payoff balance. getDepositeSa adds depSaNotActice when that SA is not active or
 * reactivated, or when none exists.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmReduceSecurityEnterValidation_Impl extends
		CmReduceSecurityEnterValidation_Gen implements
		EnterStatusValidationAlgorithmSpot {
	Logger logger = LoggerFactory
			.getLogger(CmReduceSecurityEnterValidation_Impl.class);
	CCBUtils ccbUtils=new CCBUtils();
	/**
	 * Set by setCase, which must run before invoke.
	 */
	ToDoCase toDoCase;
	public void setCase(ToDoCase arg0) {
		toDoCase = arg0;

	}

	public void setOriginalCaseStatus(CaseStatus arg0) {

	}

	
	public void invoke() {
		logger.info(">>>>Inside Invoke method>>>");

		Account_Id acctId=toDoCase.getAccountId();
		logger.info(new StringBuilder().append(">>>>Account id>>>").append(acctId).toString());
		// The division and the current balance below are only logged; the check itself uses only
		// the payoff balance and the amount to bill.
		CisDivision_Id discomm=acctId.getEntity().getDivisionId();
		String discom=discomm.getIdValue().trim();
		logger.info(new StringBuilder().append("*****discom**********").append(discom).toString());
		
		ServiceAgreement depositeSAID=getDepositeSa(acctId);
		BigDecimal depositeCurrentBAlance=depositeSAID.getCurrentBalance().getAmount();
		logger.info(new StringBuilder().append(">>>CurrentBalance>>>").append(depositeCurrentBAlance).toString());
		
		BigDecimal depositPayOffBalance=depositeSAID.getPayoffBalance().getAmount();
		logger.info(new StringBuilder().append("pay off amount of deposite sa>>>>>>>>>").append(depositPayOffBalance).toString());
		// Negated before comparison with the payoff balance. For example, an amount to bill of
		// -500 becomes 500 and passes against a payoff of 500, while a payoff of 400 adds the
		// error.
		BigDecimal totalAmountToPay=(depositeSAID.getTotalAmountToBill().getAmount()).negate();
		logger.info(new StringBuilder().append(">>>Deposit amount to pay>>>").append(totalAmountToPay).toString());
		
		if(totalAmountToPay.compareTo(depositPayOffBalance)!=0){
			addError(MessageRepository.ammountMismatch());
		}
	
	
	}//invoke end
	
	
/**
 * Scans the account's SAs in query order and returns the deposit SA or null. The first cash
 * deposit SA of service type M ends the scan even when it is neither active nor reactivated, in
 * which case a later matching SA is never reached and null is returned.
 */
private ServiceAgreement getDepositeSa(Account_Id acctID){
		ServiceAgreement depositSA=null;
		Query<ServiceAgreement> saQuery=createQuery("from ServiceAgreement sa where sa.account=:account");
		((Query)saQuery).bindEntity("account",(SimpleKeyedBusinessEntity) acctID.getEntity());
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			// only the first cash deposit SA of service type M is considered
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") && serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()){
				if(serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated()){
					depositSA=serviceAgreement;
				}
				break;			
			}
		}
		if(depositSA==null){
	    	addError(MessageRepository.depSaNotActice());
	    }
		logger.info(new StringBuilder().append(" deposte Sa is " ).append(depositSA).toString());
		return depositSA;
	}

}
