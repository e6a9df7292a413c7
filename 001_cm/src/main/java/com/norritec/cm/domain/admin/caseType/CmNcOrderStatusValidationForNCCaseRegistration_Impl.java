/*
 * Checks whether a case may enter a status for the case's account. invoke runs three independent
 * checks and adds an error for each one that fails: no completed order exists for the configured
 * campaign, the account's migrate-customer characteristic holds MIG or NC, or the account already
 * has an open case. setCase must run before invoke because every check reads the stored case's
 * account. The original status passed to the other setter is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.OrderStatusLookup;
import com.norritec.ccb.domain.admin.campaign.entity.Campaign_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

public class CmNcOrderStatusValidationForNCCaseRegistration_Impl extends CmNcOrderStatusValidationForNCCaseRegistration_Gen implements EnterStatusValidationAlgorithmSpot {

    /**
     * Set by setCase and read by invoke; it stays null until the framework supplies the case.
     */
    ToDoCase toDoCase = null;

    @Override
    public void setCase(ToDoCase toDoCase) {
        this.toDoCase = toDoCase;
    }

    @Override
    public void setOriginalCaseStatus(CaseStatus caseStatus) {
    }

    @Override
    public void invoke() {

        // Counts the account's orders for the campaign in parameter 0 (trimmed) that are in
        // COMPLETE status; a count of zero is the failing case.
        Query query=createQuery("from Order ord where ord.accountId=:acctId and ord.campaign=:campId and ord.orderStatus=:ordStatus");
        query.bindId("acctId", toDoCase.getAccountId());
        query.bindId("campId", new Campaign_Id(getCampaignName().trim()));
        query.bindLookup("ordStatus", OrderStatusLookup.constants.COMPLETE);
        if(query.listSize()==0){
            //If no order of the campaign is completed for the account, generate the error
            addError(MessageRepository.noOrderCompletedForNCCase());
        }
        for( AccountCharacteristic acctChar:toDoCase.getAccountId().getEntity().getCharacteristics()){
            //If the account's migrate customer status is MIG or NC, return an error
            if(acctChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getMigrateCustomerStatusCharType().getId().getIdValue().trim())){
                if (acctChar.getCharacteristicValue().trim().equalsIgnoreCase("MIG")||acctChar.getCharacteristicValue().trim().equalsIgnoreCase("NC")){
                    addError(MessageRepository.existAcctInfo());
                }
                // Stops at the first characteristic of the configured type, so only that entry's
                // value is tested: for example, a first entry of OK followed by a later MIG adds
                // no error.
                break;
            }
        }

        Query cquery=createQuery("from ToDoCase toDoCase where toDoCase.accountId=:accId"+" and toDoCase.caseCondition=:caseCondFlag");
        cquery.bindId("accId", toDoCase.getAccountId());
        cquery.bindLookup("caseCondFlag", CaseConditionLookup.constants.OPEN);

        if (cquery.listSize()>0){
            //If an open case already exists for the account, then return an error that you can not create another case
            addError(MessageRepository.caseAlreadyExistforAccount());

        }


    }

}
