/*
 * Contract for a case enter-status algorithm of the same shape as CmActivateMasterSA: the case and
 * its original status go in through the setters, invoke does the work, and the next status,
 * auto-transition flag and transition condition are read afterwards. isValidSAType checks a
 * service agreement's type against a characteristic type.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

public interface CmCreateAccountSAPersonSASP extends com.norritec.base.api.BusinessComponent,com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot {
           
	public void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase toDoCase);

    public void setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus originStatus);

    public String getNextCaseStatus();

    public Bool getShouldAutoTransition();

    public String getNextTransCondition();

    public void invoke();



	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType);

    
    
}
