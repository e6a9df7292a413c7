/*
 * Business-component interface for an enter-status case algorithm. It redeclares the spot's case,
 * status and invoke methods and adds two helper operations. The first builds a service agreement
 * from a DTO, service point, parameter, division and agreement ID. The second creates a payment
 * arrangement for an agreement from an amount, case ID, account and installment scheme ID.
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

public interface CmCreateInstallmentAndPayArrangementInstallmentScheme2022AlgoComp extends BusinessComponent, EnterStatusAlgorithmSpot 
{

	@Override
	public abstract String getNextCaseStatus();
	
	@Override
	public abstract String getNextTransCondition();
	
	@Override
	public abstract Bool getShouldAutoTransition();
	
	@Override
	public abstract void setCase(ToDoCase arg0);
	
	@Override
	public abstract void setCaseOriginalStatus(CaseStatus arg0);
	
	@Override
	public abstract void invoke();
	
    public ServiceAgreement serviceAgreementCreation(ServiceAgreement_DTO serviceAgreement_DTO, ServicePoint servicePoint, String parameter, CisDivision cisDivision, String saId);
    
    /**
     * The amount uses ICU's BigDecimal, not java.math.BigDecimal, so callers must pass that type.
     */
    public ServiceAgreement createPaymentArrangement(ServiceAgreement serviceAgreement, BigDecimal amount, String caseId, Account_Id accountId, String installmentSchemeId);

}
