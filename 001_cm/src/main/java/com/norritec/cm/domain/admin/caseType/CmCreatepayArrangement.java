/*
 * Declares the contract of an enter-status case algorithm that also offers payment-arrangement
 * helpers. Besides the status-spot methods, it defines an operation that creates a service
 * agreement from a DTO, service point, account type code, division and type. It also defines one
 * that sets up a payment arrangement for a service agreement and returns a ServiceAgreement.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmCreatepayArrangement extends BusinessComponent,
		EnterStatusAlgorithmSpot {
	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCase(ToDoCase paramToDoCase);

	public abstract void setCaseOriginalStatus(
			CaseStatus paramCaseStatus);

	public abstract void invoke();

	public abstract ServiceAgreement serviceAgreementCreation(
			ServiceAgreement_DTO serviceAgreement_DTO,
			ServicePoint servicePoint, String accTypeCode, CisDivision division,
			String Type);

	/**
	 * The amount uses ICU's BigDecimal, not java.math.BigDecimal, so callers holding the standard
	 * type must convert it first.
	 */
	public abstract ServiceAgreement createPaymentArrangement(ServiceAgreement sa,
			BigDecimal paArrangementAmount, String ArrangementPayType,
			Account_Id accountId, String paArrgDtlRequesterName);
}
