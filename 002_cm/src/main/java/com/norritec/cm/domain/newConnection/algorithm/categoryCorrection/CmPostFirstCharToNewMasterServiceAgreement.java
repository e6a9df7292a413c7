/*
 * Defines the contract for an enter-status algorithm that combines BusinessComponent with
 * EnterStatusAlgorithmSpot. CmPostFirstCharToNewMasterServiceAgreement_Gen implements it and adds
 * the soft-parameter getters. Beyond invoke, it declares helpers of three kinds: ones that write
 * characteristics or contract terms onto a service agreement or service point for a given
 * effective date, a lookup of the fixed charge service agreement for an account, and a check of a
 * service agreement's type against a characteristic type. Its getters report the next case status,
 * the transition condition and whether to transition automatically. setCase and
 * setCaseOriginalStatus supply the case context.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmPostFirstCharToNewMasterServiceAgreement
        extends
            BusinessComponent,
            EnterStatusAlgorithmSpot
{
    public void invoke();

    /**
     * Unlike the other service agreement writers, this one takes the fixed charge SA type value as
     * a plain string, not a characteristic type.
     */
    public void setDataToServiceAgreementContractTermFCSAtype(String charVal,
            String fcSaTypeValue, ServiceAgreement_Id serviceAgreementId, Date effectiveDate);

    public ServiceAgreement_Id getFixedChargeSA(Account_Id accountId);

    public Boolean isValidSAType(ServiceAgreement_Id serviceAgreementId, CharacteristicType charType);

    /**
     * Two variants exist for writing a service point characteristic: this one and
     * setDataToServicePointCharInsert below, with identical parameters.
     */
    public void setDataToServicePointChar(String utilDeviceCd, CharacteristicType charType,
            ServicePoint servicePointId, Date effectiveDate);

    public void setDataToServicePointCharInsert(String utilDeviceCd,
            CharacteristicType charType, ServicePoint servicePointId, Date effectiveDate);

    public void setDataToServiceAgreementContractTermContractDemand(String charVal,
            CharacteristicType charType, ServiceAgreement_Id serviceAgreementId, Date effectiveDate);

    public void setDataToServiceAgreementContractTermLoad(String charVal, CharacteristicType charType,
            ServiceAgreement_Id serviceAgreementId, Date effectiveDate);

    public String getNextCaseStatus();

    public String getNextTransCondition();

    public Bool getShouldAutoTransition();

    public void setCase(ToDoCase toDoCase);

    public void setCaseOriginalStatus(CaseStatus caseStatus);
}
