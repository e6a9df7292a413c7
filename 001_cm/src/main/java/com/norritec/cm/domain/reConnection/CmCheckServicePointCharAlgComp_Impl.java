/*
 * Enter-status validation requiring every service point of every type-"E" service agreement on the
 * case's account to carry a characteristic of the configured type whose value is "Y". invoke loads
 * the account's agreements, adds an error for each type-"E" agreement with no service points, and
 * hands each linked point to retrieveServicePointCharValue, which adds an error for that point
 * when no matching characteristic is found. Instance fields carry the current entities between the
 * two methods; setCase must run before invoke.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.Query;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCheckServicePointCharAlgComp_Impl extends CmCheckServicePointCharAlgComp_Gen implements EnterStatusValidationAlgorithmSpot {

    private static final Logger logger = LoggerFactory
            .getLogger(CmCheckServicePointCharAlgComp_Impl.class);
    ToDoCase	toDoCase;
	/**
	 * These fields are overwritten on each loop pass and hold the last entity visited.
	 */
	Account				account;
	ServiceAgreement	serviceAgreement;
	ServiceAgreementServicePoint serviceAgreementServicePoint;
	ServicePoint		servicePoint;
	ServicePointCharacteristic	servicePointCharacteristic;
    String spCharType;

     
    public void setCase(ToDoCase paramToDoCase) {
        toDoCase=paramToDoCase;
    }

    public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {

    }

    public void invoke() {
         this.account = this.toDoCase.getAccountId().getEntity();
        Query <ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
        saQuery.bindEntity("acct", this.account);
        List<ServiceAgreement> saList = saQuery.list();
        if(notNull(saList)){
            for(ServiceAgreement serviceAgreement : saList){
                // Other service types are skipped, so an account with no type-"E" agreement passes
                // without error.
                if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")){
                    this.serviceAgreement = serviceAgreement;
                    Set<ServiceAgreementServicePoint> spSet=this.serviceAgreement.getServicePoints().asSet();
                    // An agreement with no service points gets an error naming its id, and no
                    // characteristic is checked for it.
                    if(spSet.size() == 0){
                    	addError(MessageRepository.requiredServicePoint(serviceAgreement.getId().getIdValue()));
                    }else{
                    	Iterator<ServiceAgreementServicePoint> spIterator=spSet.iterator();
                    while(spIterator.hasNext()){
                    	   this.serviceAgreementServicePoint=spIterator.next();
                    	   this.servicePoint=this.serviceAgreementServicePoint.getServicePoint();
                    	   // Each point is checked on its own; one error is added per failing
                    	   // point.
                    	   retrieveServicePointCharValue(this.servicePoint);
                       }
                    }
                }
            }
        }
    }
		
    private void retrieveServicePointCharValue(ServicePoint servicePoint) {
	Set<ServicePointCharacteristic> spCharSet=servicePoint.getCharacteristics().asSet();
	Iterator <ServicePointCharacteristic> spCharIter=spCharSet.iterator();
	while(spCharIter.hasNext()){
	this.servicePointCharacteristic=spCharIter.next();
	this.spCharType=this.servicePointCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
	// Both the characteristic type and the parameter are trimmed and compared ignoring case.
	if(this.spCharType.equalsIgnoreCase(this.getServicePointCharType().trim())){
	// The first characteristic of the right type with value "Y" in any case ends the check for
	// this point; the same type with another value lets the loop go on.
	if(this.servicePointCharacteristic.fetchCharacteristicValue().getId().
			getCharacteristicValue().toString().trim().equalsIgnoreCase("Y".trim())){
			logger.info("Success");
			return;
	}
	}
	}
	// Reached when no characteristic matches, including when the point has none; e.g. a point
	// whose only characteristic of the type holds "N" gets this error.
	addError(MessageRepository.checkServicePointChar(servicePoint.getId().getIdValue().trim()));
}
}
