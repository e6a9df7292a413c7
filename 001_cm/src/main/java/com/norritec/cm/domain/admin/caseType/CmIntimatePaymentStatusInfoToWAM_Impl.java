/*
 * Exit-status case algorithm that writes payment-received text into pending field activities of a
 * service point linked to the case's account. invoke walks the account's service agreements and
 * picks the first whose service type id, trimmed, equals "E" ignoring case and whose special role
 * is blank. On that agreement it picks the first in-service service point, then queries that
 * point's pending field activities of the type from getWAMFieldActivityTypeName. It adds
 * getPaymentReceivedStatusInfo to each one's instructions. setCase must run before invoke, because
 * invoke reads the stored case; setNextCaseStatus ignores its argument.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmIntimatePaymentStatusInfoToWAM_Impl extends CmIntimatePaymentStatusInfoToWAM_Gen implements
        ExitStatusAlgorithmSpot {

    /**
     * Set only by setCase; invoke dereferences it at once, so it must not be null when invoke
     * runs.
     */
    ToDoCase toDoCase = null;
    /**
     * Holds each agreement the loop visits, so after the loop it is either the matched agreement
     * or the last one listed.
     */
    ServiceAgreement serviceAgreement = null;
    /**
     * Stays null when no agreement matches, and then invoke returns without touching any field
     * activity.
     */
    ServiceAgreement utilitySA = null;

    public CmIntimatePaymentStatusInfoToWAM_Impl() {
        super();
    }

    /**
     * Sets the case.
     * 
     * @param paramToDoCase
     */
    @Override
    public void setCase(ToDoCase paramToDoCase) {
        this.toDoCase = paramToDoCase;
    }

    /**
     * Sets the next case status.
     * 
     * @param paramCaseStatus
     */
    @Override
    public void setNextCaseStatus(CaseStatus paramCaseStatus) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void invoke() {

        // get the SA data
        Query<ServiceAgreement> saQuery = this
                .createQuery("from ServiceAgreement sa where sa.account=:account1");
        // The account entity from the case's account id is bound as the query parameter, so only
        // that account's agreements are listed.
        saQuery.bindEntity("account1",
                (SimpleKeyedBusinessEntity) this.toDoCase.getAccountId()
                        .getEntity());

        // The break makes the first match in query order win when several agreements qualify.
        for (ServiceAgreement serviceAgreement : saQuery.list()) {
            this.serviceAgreement = serviceAgreement;
            // A service type id of " e " trims to "e" and matches "E" because the comparison
            // ignores case; the special role must also be the blank lookup value.
            if (serviceAgreement.getServiceAgreementType().getServiceType()
                    .getId().getIdValue().toString().trim()
                    .equalsIgnoreCase("E")
                    && serviceAgreement.getServiceAgreementType()
                            .getSpecialRole().isBlankLookupValue()) {
                utilitySA = serviceAgreement;
                break;
            }
        }

        // check for the in-service SPs on the utility SA and update the pending
        // WAM Field activities with Payment Details
        if (notNull(this.utilitySA)) {
            // Only the first in-service point the set's iterator yields is used, so with several
            // in-service points the choice follows that iteration order.
            Set<ServiceAgreementServicePoint> servicePoints = this.utilitySA
                    .getServicePoints().asSet();
            Iterator<ServiceAgreementServicePoint> it = servicePoints.iterator();
            ServiceAgreementServicePoint sasp = null;
            ServicePoint servicePoint = null;
            ServicePoint utilitySP = null;

            while (it.hasNext()) {
                sasp = it.next();
                servicePoint = sasp.getServicePoint();
                if (servicePoint.getServicePointStatus().isInService()) {
                    utilitySP = servicePoint;
                    break;
                }
            }

            // update the field activities with payment details

            if (notNull(utilitySP)) {

                String queryString = "from FieldActivity fa where fa.servicePoint=:servicePoint "
                        + "and fa.fieldActivityType =:fieldActivityType "
                        + "and fa.fieldActivityStatus=:fieldActivityStatus ";

                Query<FieldActivity_Id> query = this
                        .createQuery(queryString);

                query.bindEntity("servicePoint",
                        (SimpleKeyedBusinessEntity) utilitySP);
                query.bindEntity("fieldActivityType", this
                        .getWAMFieldActivityTypeName());
                query.bindLookup("fieldActivityStatus",
                        FieldActivityStatusLookup.constants.PENDING);
                // Selecting only fa.id makes the query return FieldActivity_Id values, which are
                // resolved to entities one by one below.
                query.addResult("faId", "fa.id");

                // The size check means the list query runs only when at least one pending activity
                // matches.
                if ((query.listSize()) > 0l) {

                    List<FieldActivity_Id> fa_Id = query.list();

                    for (FieldActivity_Id fa : fa_Id) {

                        // Ids whose entity does not resolve are skipped.
                        if (notNull(fa.getEntity())) {
                            FieldActivity_DTO fieldActivity_DTO = (fa
                                    .getEntity()).getDTO();

                            // check instructions are blank

                            if (isBlankOrNull(fa.getEntity()
                                    .getDTO().getInstructions()))
                                fieldActivity_DTO
                                        .setInstructions(getPaymentReceivedStatusInfo()
                                                .trim());
                            else
                                fieldActivity_DTO
                                        .setInstructions((fa
                                                .getEntity()).getDTO()
                                                .getInstructions()
                                                + " "
                                                + getPaymentReceivedStatusInfo()
                                                        .trim());

                            // The changed DTO is written back to the entity with setDTO, which is
                            // how the new instructions reach the field activity.
                            fa.getEntity()
                                    .setDTO(fieldActivity_DTO);
                        }

                    }
                }

            }

        }
    }
}
