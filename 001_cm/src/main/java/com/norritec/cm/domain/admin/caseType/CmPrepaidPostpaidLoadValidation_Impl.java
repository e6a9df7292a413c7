/*
 * Checks a case's load against a configured ceiling for prepaid accounts as the case enters a
 * status. setCase stores the case. invoke then reads the account's TYPCON characteristic and, for
 * PREPAID, the case's TOTLOAD characteristic. It raises an error when the load is absent or above
 * the soft-parameter limit.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;

public class CmPrepaidPostpaidLoadValidation_Impl extends CmPrepaidPostpaidLoadValidation_Gen implements
		EnterStatusValidationAlgorithmSpot {
	ToDoCase todocase = null;
	Account acct = null;

	public void setCase(ToDoCase todoCase) {
		todocase = todoCase;
	}

	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {
	}

	public void invoke() {

		this.acct = this.todocase.getAccountId().getEntity();
		String typeOfCon = getAccountChar(this.acct, "TYPCON").trim();
		// An account without a TYPCON characteristic yields an empty string and gets a
		// missing-connection-type error.
		if (typeOfCon.equals("")) {
			addError(MessageRepository.typeOfConnection());
		}
		// Matching is exact and case-sensitive, so only the uppercase value PREPAID triggers the
		// load check.
		if (typeOfCon.equals("PREPAID")) {
			
			String loadUnit = getcaseChar(this.todocase, "TOTLOAD");
			if (!loadUnit.equals("")) {
				
				BigDecimal load = new BigDecimal(loadUnit);
				// Example: TOTLOAD 5.005 rounds half-up to 5.01, and with a limit of 5 it raises
				// an error. A load of 5.00 passes, because the test is strictly greater than.
				load = load.setScale(2, BigDecimal.ROUND_HALF_UP);
				// The limit parameter must parse as a whole number.
				int maxLoadLimit = new Integer(getPrepaidLoadMaxLimit());
				if ( load.floatValue()> maxLoadLimit) {
					addError(MessageRepository.prepaidLoadUnit());
				}
			} else {
				addError(MessageRepository.prepaidLoadUnit());
			}
		}
	}

	/**
	 * Both lookups return the trimmed value of the first characteristic whose type id matches, or
	 * an empty string when none matches.
	 */
	private String getAccountChar(Account acct, String charType) {
		String charValue = "";
		Iterator i = acct.getCharacteristics().asSet().iterator();
		while (i.hasNext()) {
			AccountCharacteristic acChar = (AccountCharacteristic) i.next();
			if (acChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equals(charType.trim())) {
				charValue = acChar.getCharacteristicValue().trim();
				break;
			}
		}
		return charValue;
	}

	private String getcaseChar(ToDoCase todocase, String charType) {
		String charValue = "";
		Iterator i = todocase.getCharacteristics().asSet().iterator();
		while (i.hasNext()) {
			CaseCharacteristic caseChar = (CaseCharacteristic) i.next();
			caseChar.getId();
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim().equals(charType)) {
				charValue = caseChar.getAdhocCharacteristicValue().trim();
				break;
			}
		}
		return charValue;
	}
}
