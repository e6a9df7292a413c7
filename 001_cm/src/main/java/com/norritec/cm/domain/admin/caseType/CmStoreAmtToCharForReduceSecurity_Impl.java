/*
 * Records on the case the amount still to bill on the account's cash deposit SA. invoke takes the
 * account from the case stored by setCase, and getDepositeSa picks the deposit SA. The amount is
 * then written as case characteristic "OLD_SEC" through ccbUtils. The status getters return null,
 * and the original status is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class CmStoreAmtToCharForReduceSecurity_Impl extends CmStoreAmtToCharForReduceSecurity_Gen
		implements EnterStatusAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmStoreAmtToCharForReduceSecurity_Impl.class);
	CCBUtils ccbUtils = new CCBUtils();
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
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	@Override
	public void invoke() {
		logger.info(">>>>Inside Invoke method>>>");
		ServiceAgreement depositeSAID = null;
		
		Account_Id acctId=toDoCase.getAccountId();
		logger.info(">>>>Account id>>>"+acctId);
		
		 depositeSAID= getDepositeSa(acctId);
		 
		// Reads the total amount to bill as the ICU BigDecimal imported here, not
		// java.math.BigDecimal.
		BigDecimal totalAmountToPay =depositeSAID.getTotalAmountToBill().getAmount(); 
		logger.info(">>>Deposit amount to pay>>>"+totalAmountToPay);
		// Stores the amount's text form under "OLD_SEC", together with BigInteger.ONE and "ADV",
		// as passed to addCaseChars.
		ccbUtils.addCaseChars(toDoCase, "OLD_SEC", totalAmountToPay.toString(), BigInteger.ONE, "ADV");
		logger.info(">>>> value .Added>>>>>");
		 
	}

	/**
	 * The first SA of service type "M" with a cash deposit special role that is active or
	 * reactivated is taken; SAs of that kind in any other status are passed over.
	 */
	private ServiceAgreement getDepositeSa(Account_Id acctId) {
		ServiceAgreement depositSA =null;
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa" + " where sa.account=:account");
		saQuery.bindEntity("account", acctId.getEntity());
		// Only the service type check, the cash deposit role and the status decide the choice,
		// taken in the order the list is returned.
		List<ServiceAgreement> saIterator = saQuery.list();
		for(ServiceAgreement serviceAgreement:saIterator){
			
		if ((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
				.equalsIgnoreCase("M")) && (serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit())) {
			if(serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated()){
				
				depositSA = serviceAgreement;
				break;
			}
			
			}
		}
		// If no SA matched, including an account with no SAs at all, the depSaNotActice error is
		// added.
		if (depositSA==null){
			
			addError(MessageRepository.depSaNotActice());
		
		}
		logger.info(" deposte Sa is "+depositSA);
		
		return depositSA;
		
	}
	
	

}
