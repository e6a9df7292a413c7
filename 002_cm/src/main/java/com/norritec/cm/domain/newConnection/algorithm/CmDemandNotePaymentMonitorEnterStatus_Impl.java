/*
 * Validates entry into a case status by checking the balances of monitored service agreements on
 * the case's account. invoke splits the SATypeToMonitor parameter on commas, trims each type and
 * asks CmCommonBusinessComp_Impl for the account's agreement of that type. An agreement whose
 * current balance is above 1 INR adds a payAmount error, and a type with no agreement adds a
 * requiredValues error.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

public class CmDemandNotePaymentMonitorEnterStatus_Impl extends CmDemandNotePaymentMonitorEnterStatus_Gen implements EnterStatusValidationAlgorithmSpot{

	ToDoCase toDoCase;
	CmCommonBusinessComp_Impl commomBusinessComp;
	@Override
	public void setCase(ToDoCase tToDoCase) {
		this.toDoCase = tToDoCase;
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus caseStatus) {
		
	}

	@Override
	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		Money currentAmt = Money.ZERO;
		String[] saTypes = getSATypeToMonitor().trim().split(",");
		for (String saType: saTypes) {
			ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(saType.trim(), toDoCase.getAccountId());
			if(notNull(saId)) {
				ServiceAgreementBalanceData saBalanceData = saId.getEntity().getFinancialBalances();
				currentAmt = saBalanceData.getCurrentAmount();
				
				// The test is strictly greater, so a current amount of exactly 1 passes while 1.01
				// is reported.
				if(currentAmt.isGreaterThan(new Money("1",new Currency_Id("INR")))){
					addError(MessageRepository.payAmount("for SA Type : "+saType));
				}
			}
			else {
				// The message names the whole trimmed parameter list, not the single type that had
				// no agreement.
				addError(MessageRepository.requiredValues("SA Id for SA Type: "+getSATypeToMonitor().trim()));
			}
		}
	}

}
