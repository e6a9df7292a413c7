/*
 * Exit-status validation that, for each SA type listed in the parameter, looks up the case
 * account's service agreement of that type through the common business component. It adds an error
 * when no agreement is found or when the current balance is above 1 INR. setCase must be called
 * before invoke, because invoke reads the account from the stored case.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

public class CmMonitorFee_Impl extends CmMonitorFee_Gen implements ExitStatusValidationAlgorithmSpot {

	ToDoCase			toDoCase;

	CmCommonBusinessComp_Impl	commomBusinessComp;

	public CmMonitorFee_Impl() {

		super();
	}



	public void setCase(ToDoCase Case) {
		toDoCase = Case;
	}



	/**
	 * The previous status is accepted and ignored, so the check depends only on the current
	 * balances.
	 */
	public void setPreviousCaseStatus(CaseStatus previousCaseStatus) {

	}


	/**
	 * @apiNote Adds an error for each monitored SA type that is missing or has an outstanding amount
	 */
	@Override
	public void invoke() {

		commomBusinessComp = new CmCommonBusinessComp_Impl();
		Money currentAmt = Money.ZERO;

		// Splitting on commas and trimming each piece turns "A, B" into the types A and B. An
		// empty piece such as the middle of "A,,B" is still looked up, as an empty type.
		String[] saTypes = getSATypeToMonitor().trim().split(",");

		for(String saType : saTypes) {

			ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(saType.trim(), toDoCase.getAccountId());
			if(notNull(saId)) {

				ServiceAgreementBalanceData saBalanceData = saId.getEntity().getFinancialBalances();
				currentAmt = saBalanceData.getCurrentAmount();
				// Only a balance strictly greater than 1 raises an error. Balances of 0 or exactly
				// 1 pass, while 1.50 fails.
				if (currentAmt.isGreaterThan(new Money("1", new Currency_Id("INR")))) {
					addError(MessageRepository.payAmount("for SA Type : " + saType));
				}
			} else {
				// A failed lookup adds a required-value error for that type, and the loop goes on
				// to the next type.
				addError(MessageRepository.requiredValues("SA Id for SA Type: "+saType.trim()));
			}
		}
	}
}
