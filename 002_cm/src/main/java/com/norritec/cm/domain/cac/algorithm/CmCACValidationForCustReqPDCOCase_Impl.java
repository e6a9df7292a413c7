/*
 * Adds an error when an account's total due amount exceeds the configured maximum threshold.
 * invoke reads the threshold and, if the case given to setCase has an account, asks a helper for
 * that account's summed due amount and compares the two. A case without an account passes
 * unchecked.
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
 * This algorithm will check if an account has outstanding amount that is more than the configurable amount.
 */
public class CmCACValidationForCustReqPDCOCase_Impl extends CmCACValidationForCustReqPDCOCase_Gen implements EnterStatusValidationAlgorithmSpot {
	//Initializing variables
	ToDoCase toDoCase;
	Account_Id account_Id;
	BigDecimal inOutStandAmount = BigDecimal.ZERO;
	BigDecimal sumDueAmount = BigDecimal.ZERO;
	/**
	 * Stays 0 and is passed unchanged to the due-amount helper.
	 */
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
			CmCACgetSumOfDueForAccount_Impl getSumOfDueForAccount = new CmCACgetSumOfDueForAccount_Impl();
			sumDueAmount = getSumOfDueForAccount.getSumOfDueForAccount(account_Id, innoOfDebtDays);
			if (notNull(sumDueAmount)) {
				// The comparison is strict: with a threshold of 1000, a due sum of 1000 passes,
				// while 1000.01 adds an error whose message carries the threshold.
				if(sumDueAmount.compareTo(inOutStandAmount)>0)
					addError(MessageRepository.OUTSTAND_AMOUNT_ERROR_CRPDCO(String.valueOf(inOutStandAmount)));
			}
		}

	}

}
