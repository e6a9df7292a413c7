/*
 * Exit-status validation that adds errors when a case's account has no contract load, when the
 * count characteristic is empty, or when a load of 2 or less comes with a count above 5. invoke
 * finds the account's service agreement through CCBUtils.getUtilitySA and sums its contract
 * quantities, scaling each by a factor that depends on its quantity type. It then reads the count
 * characteristic from the case and checks both values against these limits. setCase must be called
 * before invoke.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmValidateLedLoad_Impl extends CmValidateLedLoad_Gen implements ExitStatusValidationAlgorithmSpot {
	
	public static Logger logger = LoggerFactory.getLogger(CmValidateLedLoad_Impl.class);    

	ToDoCase todoCase;
	Account_Id accId;
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
		
	}
	@Override
	public void setNextCaseStatus(CaseStatus nextCaseStatus) {
		
	}
	
	
	private CCBUtils ccbUtils = new CCBUtils();
	@Override
	public void invoke() {
		accId = todoCase.getAccountId();
		CCBUtils util = new CCBUtils();
		
		ServiceAgreement utilitySa = util.getUtilitySA(accId);
		Set contractSet = utilitySa.getContractQuantities().asSet();
		Iterator contractIterator = contractSet.iterator();
		// Sanctioned load converted to kW
		Double conQuantity = 0.0;
		while (contractIterator.hasNext()) {
			ServiceAgreementContractQuantity SAContractQuantity = (ServiceAgreementContractQuantity) contractIterator.next();
			String quantityTypeString = SAContractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim();
			// A quantity type matching none of the three codes adds nothing. Example: 10 of
			// SANCBHP and 3 of SANCKVA give 10 × 0.746 + 3 × 0.9 = 10.16.
			if ((quantityTypeString.equalsIgnoreCase("SANCBHP")))
		        conQuantity = conQuantity + SAContractQuantity.getContractQuantity().doubleValue() * 0.746;                
		   
		    if ((quantityTypeString.equalsIgnoreCase("SANCKW")))
		        conQuantity = conQuantity + SAContractQuantity.getContractQuantity().doubleValue() * 1.000;                
		

		    if ((quantityTypeString.equalsIgnoreCase("SANCKVA")))
		        conQuantity = conQuantity + SAContractQuantity.getContractQuantity().doubleValue() * 0.9;
		}
		  logger.info("conQuantity------->"+conQuantity);
		
		// A zero total, which includes an empty set or no matching types, counts as a missing
		// contract quantity.
		if (conQuantity == 0.0)
		addError(MessageRepository.contractQty_required("ContrQty"));
		
		CharacteristicType_Id noOfLedCharType = new CharacteristicType_Id("NLED");
		String charValue = ccbUtils.getCharactersticValue(noOfLedCharType, todoCase); 
		
	
		int maxLed= 0;
		
		if ( charValue.equals("") )
			addError(MessageRepository.noOfLedIsMissing());
	
			 
		// Surrounding blanks are trimmed before parsing, so " 4 " reads as 4.
		maxLed= Integer.parseInt(charValue.trim());
		
		// Example: a load of 1.5 with a count of 6 gets the error, while 1.5 with 5, or 3.0 with
		// 10, passes.
		if(conQuantity <= 2.0 && maxLed > 5)
		{			
				addError(MessageRepository.noOfLedIsNotEligible());
		}

}
}
