/*
 * Validates the part-payment amount entered on a to-do case when the case enters a status. invoke
 * reads the account's current balance and replaces it with the result of the LPSC check. It then
 * scans the case characteristics for PRTPYAMT, adds an error when that value has a decimal point,
 * and parses it as a whole number. A final error is added when the absolute due amount does not
 * exceed the part payment, or when the part payment is zero. setCase must be called before invoke;
 * the original case status is ignored.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.collection.businessComp.CmAccountDue_Impl;
import com.norritec.cm.domain.collection.businessComp.CmDispAmtForPaymentHr_Impl;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.Iterator;
import java.util.Set;

public class CmPartPaymentCheck_Impl extends CmPartPaymentCheck_Gen implements EnterStatusValidationAlgorithmSpot {

	ToDoCase todoCase = null;
	Account_Id accountId = null;
	BigDecimal DueAmt = null;
	/**
	 * Parsed part-payment amount; it is assigned only when a PRTPYAMT characteristic is found, so
	 * it starts at 0 otherwise.
	 */
	int charValApls; 
	
	@Override
	public void setCase(ToDoCase toDoCase) {
		 this.todoCase = toDoCase;
			
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus arg0) {
		
	}

	@Override
	public void invoke() {
		CharacteristicType_Id caseCharId = null;
		String caseCharacteristicType= null;
		String charValApl = null;
		accountId = todoCase.getAccountId();
		
		//get Account Due Amount.
		CmAccountDue_Impl AcctDue = new CmAccountDue_Impl();
		// Starting due amount is the account's current balance, which may be negative; the final
		// check uses its absolute value.
		DueAmt = AcctDue.getAccCurrBalance(accountId);
		
		//check for LPSC Amt
		CmDispAmtForPaymentHr_Impl paymentHr_Impl = new CmDispAmtForPaymentHr_Impl();
		// The balance is replaced by whatever checkLPSCAmt returns, so the comparison below uses
		// that adjusted amount.
		DueAmt = paymentHr_Impl.checkLPSCAmt(accountId, DueAmt);
		
		// get all ToDoCase Characteristics
		Set caseChars = todoCase.getCharacteristics().asSet();
		for (Iterator j = caseChars.iterator(); j.hasNext();) {
			CaseCharacteristic casecchar = (CaseCharacteristic) j.next();
			caseCharId = casecchar.getId().getCharacteristicType().getId();
			// Trimming lets a padded characteristic type code still match PRTPYAMT.
			caseCharacteristicType = caseCharId.getIdValue().trim();
			// check for Part Payment char and its value.
			if (caseCharacteristicType.equals("PRTPYAMT")) {
				charValApl = casecchar.getAdhocCharacteristicValue();
				//Validation to not allow the decimal values
				if (charValApl.contains(".")) {
					// A value such as "1500.50" is rejected here because only whole amounts are
					// accepted.
					addError(MessageRepository.partPaymentDecimalValueNoAlow());
				}
				//Convert the part payment value String to int
				charValApls = new Integer(charValApl);
			}

		}
		//Validation for Part Payment
		if (DueAmt.abs().doubleValue() <= charValApls || charValApls == 0) {
			addError(MessageRepository.partPaymentLessThanDueAmt());
		}

	}

}
