package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/*
 * Updates the deposit SA with the difference of the OLD_SEC and AMTNEG case
 * characteristic values when the case is reduce security.
 */
public class CmValidateSecurityAmountForReduceSecurity_Impl extends CmValidateSecurityAmountForReduceSecurity_Gen implements EnterStatusAlgorithmSpot {
	Logger logger = LoggerFactory.getLogger(CmValidateSecurityAmountForReduceSecurity_Impl.class);
	ToDoCase todoCase;
	CCBUtils ccbutil = new CCBUtils();
	ServiceAgreement depositSA = null;
	
	/**
	 * The three getters return null, so no next status or transition is supplied.
	 */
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
		todoCase = paramToDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	@Override
	public void invoke() {
		logger.info("<<<<<<<<<strat of the invoke Method>>>>>>>>");
		/*
		 * this method used to get the char value of 'Amount Proposed for Negotiation' char type on todo case
		 */
		String charValueAMTNEG = ccbutil.getCaseCharVal(new CharacteristicType_Id("AMTNEG").getEntity(), todoCase);
		logger.info(">>>Char value of AMTNEG>>>>>>"+charValueAMTNEG);
		/*
		 * this method used to get the char value of 'Old Security Amount' char type on todo case
		 */
		String charValueOLD_SEC = ccbutil.getCaseCharVal(new CharacteristicType_Id("OLD_SEC").getEntity(), todoCase);
		logger.info(">>>Char value of OLD_SEC>>>>>>"+charValueOLD_SEC);
		/*
		 * we are calculating the difference of two AMTNEG and OLD_SEC character type
		 */
		BigDecimal valueProposed = new BigDecimal(charValueAMTNEG).setScale(2, BigDecimal.ROUND_HALF_UP);
		BigDecimal valueold_sec= new BigDecimal(charValueOLD_SEC).setScale(2, BigDecimal.ROUND_HALF_UP);
		BigDecimal difference = (valueold_sec.subtract(valueProposed)).setScale(2, BigDecimal.ROUND_HALF_UP);
		logger.info("Difference of two prosed and old security amount is "+difference);
		
		/*
		 * In this query we are retrieving the service agreement from the account
		 */
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account", todoCase.getAccountId().getEntity());
		/*
		 * Take the first cash deposit service agreement of service type 'M'; it is used only if it is active or reactivated
		 */
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId()
					.getIdValue().toString().trim().equalsIgnoreCase("M") 
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()){
				if(serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated()) {
					depositSA = serviceAgreement;
				}
				break;
			}
		}
		// An error is added when no active or reactivated deposit agreement was selected.
		if(depositSA==null)
			addError(MessageRepository.depSaNotActice());
		logger.info("deposite sa Id "+depositSA.getId().getIdValue());
		 ServiceAgreement_DTO sadto = depositSA.getDTO();
		 // set the difference as total amount to bill on that Deposite Service Agreement
		 sadto.setTotalAmountToBill(new Money(difference.toString(),new Currency_Id("INR")));
		 depositSA.setDTO(sadto);
	}

	
}
