/*
 * Validates, on entering a case status, that no service point of the case's account is abolished.
 * invoke lists the account's service agreements and keeps those whose service type id is E and
 * whose type has no special role. It walks every service point linked to them, recording the
 * status value name, then adds an error if an abolished status was seen. The working values sit in
 * instance fields, so invoke resets the status first.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

/**
 *	This algorithm is used to validate if service point is abolished/created or disconnected based upon service point status.
 *	If abolished then case enters into error. Else process is continued further.
 	*/

public class CmSpStatus_Impl extends CmSpStatus_Gen implements EnterStatusValidationAlgorithmSpot {

  public static Logger logger = LoggerFactory.getLogger(CmSpStatus_Impl.class);
  ToDoCase toDoCase = null;

  Account_Id account_Id;

  ServiceAgreement serviceAgreement;
  ServicePoint_Id servicePoint_Id;
  ServiceAgreementServicePoint sasp;
  ServiceAgreement_Id serviceAgreement_Id;
  ServicePoint servicePoint;
  String connectionstatus;

  @Override
  public void setCase(ToDoCase todoCase) {
    this.toDoCase = todoCase;
  }

  @Override
  public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
    // Nothing to process
  }

  @Override
  public void invoke() {

    // Reset so that a status read during an earlier invocation of this instance cannot leave
    // abolished set for a later case.
    connectionstatus = null;
    account_Id = toDoCase.getAccountId();
    Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
    query.bindEntity("accountId", (SimpleKeyedBusinessEntity) account_Id.getEntity());
    Iterator<ServiceAgreement> saIterator = query.list().iterator();
    while (saIterator.hasNext()) {
      serviceAgreement = saIterator.next();
      // The service type id is trimmed and compared ignoring case, so an id stored as a padded
      // lowercase e still matches.
      if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString()
          .trim().equalsIgnoreCase("E")) {
        // Only agreements whose type has a blank special role are checked; any other agreement is
        // skipped along with all of its service points.
        if (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {
          
          serviceAgreement_Id = serviceAgreement.getId();
          logger.info("serviceAgreement_Id is :" + serviceAgreement_Id);
          Set<ServiceAgreementServicePoint> sps = serviceAgreement.getServicePoints().asSet();
          Iterator<ServiceAgreementServicePoint> iterator = sps.iterator();
          while (iterator.hasNext()) {
            
        	  sasp = iterator.next();
        	  servicePoint = sasp.getServicePoint();
        	  // Once an abolished status is read it is kept, so the check after the loops
        	  // sees it even when it is not the last service point.
        	  if (!"abolished".equalsIgnoreCase(connectionstatus)) {
        	    // The value name of the status lookup, not its code, is what gets compared to
        	    // abolished.
        	    connectionstatus = servicePoint.getServicePointStatus().getLookupValue().getValueName();
        	  }
        	  
			  logger.info("Connection status is :"+connectionstatus);
              
          }

      

 	 }
        }
    }
          // If the account has no matching service point, the status stays null, which is not
          // abolished, so no error is added.
          if("abolished".equalsIgnoreCase(connectionstatus)) {
      			  logger.info("****error*******");
      			  addError(MessageRepository.SPFoundAbolished());
      		  }
 	 
      		 else {
      			 logger.info("______________connection status is not abolished______________");
      		       
      		       }
   }
}
