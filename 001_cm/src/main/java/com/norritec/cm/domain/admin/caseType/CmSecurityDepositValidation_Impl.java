/*
 * Checks a case's account for a deposit-type service agreement when the case enters a status.
 * setCase must run before invoke, because invoke reads the account from the stored case. invoke
 * looks up the first agreement of that account whose type code contains DEP. It adds an error if
 * that agreement is closed, and another if its billed amount is not above one. The other spot
 * methods do nothing or return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmSecurityDepositValidation_Impl extends CmSecurityDepositValidation_Gen implements EnterStatusValidationAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmSecurityDepositValidation_Impl.class);

	/**
	 * Set only by setCase and read without a null check in invoke.
	 */
	ToDoCase todoCase;
	@Override
	public void invoke() {
		

		// The LIKE pattern matches DEP anywhere in the type code, and firstRow keeps only one
		// match, so any other deposit agreements go unchecked.
		Query<ServiceAgreement> saQuery = createQuery(
				"from ServiceAgreement sa where sa.account=:account1 and  sa_type_cd like '%DEP%'");
		saQuery.bindEntity("account1", (SimpleKeyedBusinessEntity) this.todoCase.getAccountId().getEntity());
		ServiceAgreement serviceAgreement = saQuery.firstRow();
		if(serviceAgreement!=null){
			
			// This check and the amount check are independent, so a closed agreement with a low
			// amount gets both errors.
			if (serviceAgreement.getStatus().equals(ServiceAgreementStatusLookup.constants.CLOSED)) {
				addError(MessageRepository.isClosedSa(serviceAgreement.getId().getIdValue(), todoCase.getAccountId().getIdValue()));
			}
			Money moneySecDep = serviceAgreement.getTotalAmountToBill();
			if(moneySecDep!=null)
			{
			BigDecimal totAmnt = moneySecDep.getAmount();
			logger.info("Sec Deposit Amount is " + totAmnt);
			
			
			// The limit is one, not zero: amounts of 1, 0 or below fail, while 1.01 passes. A null
			// Money skips this check.
			if (totAmnt==null || totAmnt.compareTo(BigDecimal.ONE)<=0) {
				addError(MessageRepository.totalAmountZero());
				
			}
		 }
		
		
		}
	
		
		
		
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;

	}

	@Override
	public void setOriginalCaseStatus(CaseStatus arg0) {

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public String getNextCaseStatus() {
		return null;
	}

}
