/*
 * Declares an enter-status case algorithm with the usual case, status and transition members. It
 * also exposes createPaymentArrangement, which builds an arrangement for a given one-time
 * agreement and amount.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCreateInstallmentPartPay extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase todoCase);
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);
	public void invoke();
	/**
	 * Takes the amount as an ICU BigDecimal, not java.math.BigDecimal.
	 */
	public void createPaymentArrangement(ServiceAgreement oneTimeSA, BigDecimal oneTimeSaAmount);
}
