/*
 * Checks that the case's account belongs to one of up to four configured customer classes, and
 * warns when its due amount exceeds the configured threshold. invoke reads the account from the
 * case given to setCase. An account outside the listed classes adds an error, one inside gets the
 * due-amount check, and a case without an account passes.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.cac.businessComp.CmCACgetSumOfDueForAccount_Impl;
import com.norritec.cm.domain.common.MessageRepository;

/**
 * This algorithm will check the customer class of an account and if the account has outstanding amount that is more than the configurable amount.
 */
public class CmCACValidationForCustReqTDCOCase_Impl extends CmCACValidationForCustReqTDCOCase_Gen implements
		EnterStatusValidationAlgorithmSpot {
	
	//initializing variables
	ToDoCase toDoCase;
	Account_Id account_Id;
	String customer_Class = null;
	BigDecimal inOutStandAmount = BigDecimal.ZERO;
	BigDecimal sumDueAmount = BigDecimal.ZERO;
	int innoOfDebtDays = 0;

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	public void setOriginalCaseStatus(CaseStatus caseOriginalStatus) {
	}

	public void invoke() {
		account_Id = this.toDoCase.getAccountId();
		inOutStandAmount = getMaxThresOutAmt();
		if (notNull(account_Id)) {
			// The class is trimmed and then matched ignoring case; optional classes 3 and 4 never
			// match when unset, since equalsIgnoreCase returns false for null.
			customer_Class = account_Id.getEntity().getCustomerClass().getId().getIdValue().trim();
			
			//Checking customer class
			if ((customer_Class.equalsIgnoreCase(getCustomerClass1())||(customer_Class.equalsIgnoreCase(getCustomerClass2())
					|| (customer_Class.equalsIgnoreCase(getCustomerClass3())) || (customer_Class.equalsIgnoreCase(getCustomerClass4()))))) {
				CmCACgetSumOfDueForAccount_Impl getSumOfDueForAccount = new CmCACgetSumOfDueForAccount_Impl();
				sumDueAmount = getSumOfDueForAccount.getSumOfDueForAccount(account_Id, innoOfDebtDays);
				if (notNull(sumDueAmount)) {
					// Exceeding the threshold raises only a warning here, not an error; a sum
					// equal to the threshold passes.
					if (sumDueAmount.compareTo(inOutStandAmount) > 0)
						addWarning(MessageRepository.OUTSTAND_AMOUNT_ERROR_THREE_CRTDCO(String.valueOf(inOutStandAmount)));
				}
			} else {
				addError(MessageRepository.NON_HT_OR_LT_CUSTOMER());
			}
		}

	}

}
