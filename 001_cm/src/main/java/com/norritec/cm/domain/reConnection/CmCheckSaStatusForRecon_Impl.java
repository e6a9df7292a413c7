/*
 * Enter-status validation that adds an error unless the case's account has at least one service
 * agreement whose service type id is "E" and whose status is active or reactivated. setCase must
 * run before invoke, which loads every service agreement of the case's account and scans them in
 * list order.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.Query;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.List;

public class CmCheckSaStatusForRecon_Impl extends CmCheckSaStatusForRecon_Gen implements EnterStatusValidationAlgorithmSpot {

    ToDoCase toDoCase;
    /**
     * Holds the last type-"E" agreement seen that was neither active nor reactivated; it only
     * feeds the error message.
     */
    ServiceAgreement notActiveServiceAgrement = null;

    public void setCase(ToDoCase paramToDoCase) {
        toDoCase = paramToDoCase;
    }

    public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {

    }

    public void invoke() {
        boolean isActiveSaExist = false;
        Query <ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
        saQuery.bindEntity("acct", toDoCase.getAccountId().getEntity());
        List<ServiceAgreement> saList = saQuery.list();
        if(notNull(saList)){
            for(ServiceAgreement serviceAgreement : saList){
                if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")){
                    if(serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated()){
                        isActiveSaExist = true;
                        break;
                    }
                    // Reached only for a non-matching status; e.g. agreements [E inactive 1, E
                    // inactive 2] leave agreement 2 here and the error carries its id.
                    notActiveServiceAgrement = serviceAgreement;
                }
            }
        }
        // With no type-"E" agreement at all the field stays null and the message gets an empty
        // string.
        if(!isActiveSaExist)
            addError(MessageRepository.inActiveServiceAgreement(notActiveServiceAgrement == null ? "" : notActiveServiceAgrement.getId().getIdValue()));
    }

}
