/*
 * Defines the contract for an exit-status algorithm that receives a case and its next status, runs
 * invoke, and can check a service agreement's type against a characteristic type.
 * CmUpdateSAEndDate_Gen implements it and adds the parameter getters.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmUpdateSAEndDate
        extends
            BusinessComponent,
            ExitStatusAlgorithmSpot
{
    public void setCase(ToDoCase toDoCase);

    public void setNextCaseStatus(CaseStatus caseStatus);

    public void invoke();

    public Boolean isValidSAType(ServiceAgreement_Id serviceAgreementId, CharacteristicType charType);

}
