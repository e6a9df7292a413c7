package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * This class reinstates the pending-stop electric SAs of the case's account
 * and their SASPs.
 */
public class CmReactivateServiceAgreementAlgComp_Impl extends
        CmReactivateServiceAgreementAlgComp_Gen implements EnterStatusAlgorithmSpot {

    private static final Logger logger 
                            = LoggerFactory.getLogger(CmReactivateServiceAgreementAlgComp_Impl.class);
    ToDoCase toDoCase;
    Account account;
    ServiceAgreement_DTO serviceAgreementDto=null;
    ServiceAgreementServicePoint_DTO sasp=null;
    Date date;
    DateTime endDate;
    ServiceAgreementServicePoint serviceAgreementServicePoint;
    
    
    /**
     * <p>
     * Returns the next case status of the case.
     */
    public String getNextCaseStatus() {
        return null;
    }

    /**
     * <p>
     * This method returns the transition condition of the case which is
     * used for transitioning.
     * </p>
     */
    public String getNextTransCondition() {
        return null;
    }

    /**
     * <p>
     * This method tells whether the case should be automatically
     * transition or not. Based on this value, auto forwarding of the
     * case to another state happens.
     * </p>
     */
    public Bool getShouldAutoTransition() {
        return null;
    }

    /**
     * <p>
     * This method is used to set the case to be used in subsequent
     * processing if need be.
     * </p>
     */
    public void setCase(ToDoCase toDoCase) {
        this.toDoCase = toDoCase;
    }

    /**
     * <p>
     * This method is used to set the CaseOriginalStatus to be used in
     * subsequent processing if need be.
     * </p>
     * 
     */
    public void setCaseOriginalStatus(CaseStatus originalStatus) {
    }

	/**
	 * This method is used to reinstate the pending-stop electric SAs of the
	 * case's account and their SASPs.
	 * 
	 */
    public void invoke() {
        // Precondition: the case carries an account ID. The query then selects every agreement of
        // that account.
        account = toDoCase.getAccountId().getEntity();
        String saQueryString = " from ServiceAgreement sa where sa.account=:acct";
        Query<ServiceAgreement> saQuery = createQuery(saQueryString);
        saQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) account);
        List<ServiceAgreement> saList = saQuery.list();
        if(notNull(saList)){
            for(Iterator<ServiceAgreement> saListItr = saList.iterator();saListItr.hasNext();){
                ServiceAgreement serviceAgreement = saListItr.next();
                // Only type E agreements in pending stop status are reinstated. After trimming,
                // the type is compared ignoring case. Every other agreement is left untouched.
                if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")
                  && serviceAgreement.getStatus().isPendingStop()){
                    /*Auto-reinstate the service agreements
                     * and SASP
                    */
                       ServiceAgreement_DTO serviceAgreementDto = serviceAgreement.getDTO();
                       // The end date is taken from the date field and the status becomes active.
                       // Both are applied to the agreement through setDTO.
                       serviceAgreementDto.setEndDate(date);
                       serviceAgreementDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
                       serviceAgreement.setDTO(serviceAgreementDto);
                       logger.info("Service Agreement reactivated");
                       // Every SASP of a reinstated agreement gets its stop date-time from the
                       // endDate field, again applied through setDTO.
                       Set<ServiceAgreementServicePoint> servicepoint = serviceAgreement.getServicePoints().asSet();
                       logger.info("Service point::"+servicepoint);
                       for(Iterator<ServiceAgreementServicePoint> spitr = servicepoint.iterator(); spitr.hasNext();){
                           serviceAgreementServicePoint = spitr.next();
                           ServiceAgreementServicePoint_DTO serviceAgreementServicePoint_DTO = serviceAgreementServicePoint.getDTO();
                           serviceAgreementServicePoint_DTO.setStopDateTime(endDate);
                           serviceAgreementServicePoint.setDTO(serviceAgreementServicePoint_DTO);
                           logger.info("EndDate of SASP updated successfully.");
                         }
                    }
                }
            }
}
}
