/*
 * Sets the status of a service point linked to the case's account, according to the processFlag
 * parameter. invoke loads the account's service agreements and walks the service points of each
 * agreement whose service type is "E", remembering the last service point id it sees. If no id is
 * found, it returns without changing anything. "RC" marks the point reconnected and clears its
 * abolished date. "DC" marks it temporarily disconnected and sets the abolished date to the system
 * date. Any other flag value leaves the point unchanged. setCase must be called first, and the
 * next-status getters return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.api.lookup.ServicePointStatusLookup;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * @AIAlgoCaption("CM-Set SP Status For Disconnection MApp")
 */
public class CmSetSPStatusForDisconnectionMApp_Impl extends
        CmSetSPStatusForDisconnectionMApp_Gen implements
        EnterStatusAlgorithmSpot {
    public static Logger logger =
            LoggerFactory
                    .getLogger(CmSetSPStatusForDisconnectionMApp_Impl.class);
    ToDoCase toDoCase;

    public String getNextCaseStatus() {
        return null;
    }

    public String getNextTransCondition() {
        return null;
    }

    public Bool getShouldAutoTransition() {
        return null;
    }

    public void setCase(ToDoCase arg0) {
        toDoCase = arg0;
    }

    public void setCaseOriginalStatus(CaseStatus arg0) {

    }

    public void invoke() {
        // An empty string marks that no service point was found; it stays empty when no qualifying
        // agreement has a point, which leads to the early return below.
        String spId = "";
        Query<ServiceAgreement> saQry =
                createQuery("from ServiceAgreement sa where sa.account=:acct");
        saQry.bindEntity("acct", (SimpleKeyedBusinessEntity) toDoCase
                .getAccountId().getEntity());

        List<ServiceAgreement> saList = saQry.list();
        Iterator<ServiceAgreement> saIter = saList.iterator();
        while (saIter.hasNext()) {
            ServiceAgreement sa = saIter.next();
            // Unlike the category-change algorithm, this check does not look at the agreement
            // status, so an agreement of service type "E" qualifies whatever its status.
            if (sa.getServiceAgreementType().getServiceType().getId()
                    .getIdValue().trim().equals("E")
                    && notNull(sa)) {
                Iterator spiter =
                        sa.getServicePoints().asSet().iterator();
                while (spiter.hasNext()) {
                    ServiceAgreementServicePoint sasp =
                            (ServiceAgreementServicePoint) spiter.next();
                    // This is overwritten on every iteration, so when several points are linked
                    // across agreements only the last one visited gets its status changed.
                    spId = sasp.getServicePoint().getId().getIdValue();
                }
            }
        }

        logger.info("fetched spid******" + spId);
        if (spId.isEmpty()) {
            return;
        }
        // The flag is compared ignoring case, so "rc" and "dc" work the same as "RC" and "DC".
        String flag = getProcessFlag();
        if (flag.equalsIgnoreCase("RC")) {
            logger.info("IF PROCESS FLAG IS RC: RECONNECTION***");

            // The entity's DTO is fetched and modified, and the change takes effect only when
            // setDTO writes it back.
            ServicePoint_DTO spDto =
                    new ServicePoint_Id(spId).getEntity()
                            .getDTO();
            spDto.setServicePointStatus(ServicePointStatusLookup.constants.RECONNECTED);
            // On reconnection the abolished date is cleared, undoing the date that the DC branch
            // stamps.
            spDto.setAbolishedDate(null);

            new ServicePoint_Id(spId).getEntity()
                    .setDTO(spDto);

            logger.info("sp status updated for non smart mtr in case of reconnection******");
        }
        else if (flag.equalsIgnoreCase("DC")) {
            logger.info("IF PROCESS FLAG IS DC: DISCONNECTION***");

            ServicePoint_DTO spDto =
                    new ServicePoint_Id(spId).getEntity()
                            .getDTO();

            spDto.setServicePointStatus(ServicePointStatusLookup.constants.TEMP_DISCONNECTED);
            // Only the date part of the system date-time is stored.
            spDto.setAbolishedDate(getSystemDateTime().getDate());

            new ServicePoint_Id(spId).getEntity()
                    .setDTO(spDto);

            logger.info("sp status updated for non smart mtr in case of disconnection******");
        }
    }
}
