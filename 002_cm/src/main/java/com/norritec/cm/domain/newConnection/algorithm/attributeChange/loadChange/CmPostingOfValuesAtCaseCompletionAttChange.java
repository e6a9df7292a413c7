/*
 * Declares an enter-status algorithm that posts values when an attribute-change case completes. It
 * combines the platform's status-spot methods with helpers that locate an account's master and
 * fixed-charge service agreements, test a service agreement against a characteristic type, and set
 * an account's bill cycle. Callers use the spot methods in the same order as any enter-status
 * algorithm: set the case, then invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmPostingOfValuesAtCaseCompletionAttChange extends
        BusinessComponent, EnterStatusAlgorithmSpot {

    public String getNextCaseStatus();

    public String getNextTransCondition();

    public Bool getShouldAutoTransition();

    public void setCase(ToDoCase arg0);

    public void setCaseOriginalStatus(CaseStatus arg0);

    public void invoke();

    /**
     * Returns a service agreement id chosen for the given account.
     */
    public ServiceAgreement_Id getLatestMasterSA(Account_Id accountId);

    /**
     * Returns a boxed Boolean, so a result of null is possible alongside true and false.
     */
    public Boolean isValidSAType(ServiceAgreement_Id saId,
            CharacteristicType charType);

    public ServiceAgreement_Id getFixedChargeSA(Account_Id accountId);

    public void postBillCycleInNC();

    public void setAccountBillCycle(Account account, BillCycle_Id acctBillCycleId);
}
