package com.norritec.cm.domain.billing;

import com.norritec.base.api.Query;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

/**
 * @AutoGenerateAlgorithmImpl
 */
public class CmSaStateBillAfterDate_Impl extends
	CmSaStateBillAfterDate_Gen implements EnterStatusValidationAlgorithmSpot {
	
	Logger logger = LoggerFactory.getLogger(CmSaStateBillAfterDate_Impl.class);
	
	/**
	 * SA service type = Electricity
	 * SA status = Active or Pending Stop or Stopped or Reactivated
	 * SA'S SP status = Ready for service or Connected
	 */
	 /** ToDoCase. */
    ToDoCase todoCase;
	public CmSaStateBillAfterDate_Impl() {
		super();
	}

	@Override
	public void setCase(ToDoCase toDoCase) {

		// invoke reads the account from this case, so the case must be set before invoke runs.
		todoCase = toDoCase;

	}

	@Override
	public void setOriginalCaseStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		/**
		 * Derive Account from case
		 */
		boolean flag = false;
		// A case without an account skips every check below, and no error is added.
		Account_Id accId = todoCase.getAccountId();
	
		try {
			
			if(!isNull(accId)){
				/**
				 * Get SAs of account
				 */
				Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1 ");
				saQuery.bindEntity("account1",accId.getEntity());
				Iterator saIterator = saQuery.list().iterator();
				while(saIterator.hasNext()){
					/**
					 * Get SA Service Type and SA status
					 */
					ServiceAgreement serviceAgreement = (ServiceAgreement) saIterator.next();
					// The service type id is trimmed and compared to "E" ignoring case. The SA
					// must also be Active, Pending Stop, Stopped or Reactivated and pass
					// isSPStatusValid, and the first such SA ends the search.
					if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().toString().equalsIgnoreCase("E")
						&&(serviceAgreement.getStatus().isActive()||serviceAgreement.getStatus().isPendingStop()||serviceAgreement.getStatus().isStopped()||serviceAgreement.getStatus().isReactivated())
						&&isSPStatusValid(serviceAgreement)
					){
							logger.info(new StringBuilder("Case can be initiated as we found the required SA with Status - ").append(serviceAgreement.getStatus()).toString());
						
							flag = true;
							break;
						
					}
					
				}
				
				
				// This is also reached when the account has no SAs at all.
				if(!flag){
					/* No Electric SA with status Active/Pending Stop/Stopped/Reactivated
					 * and a Ready for service or Connected SP was found for the account.
					 */
					addError(MessageRepository.saRequiredNotFound());
				}
			}
		
		} catch (Exception e) {
			
			// An ApplicationError, or any subclass of it, is rethrown. Any other exception is
			// printed and the SA-not-found error is added, so the case does not enter the status.
			if(e instanceof ApplicationError){
				throw (ApplicationError)e;
			}else{
				e.printStackTrace();
				addError(MessageRepository.saRequiredNotFound());
			}
		}

	}
	
	/**
	 * Returns true when at least one linked SP has the trimmed status "R" or "C". SPs or statuses
	 * that are null are skipped, and an SA with no SPs gives false.
	 */
	private boolean isSPStatusValid(ServiceAgreement serviceAgreement) throws Exception {
		
		boolean isSPValid = false;
		ServicePoint servicePoint = null;
		
		Set saspSet = serviceAgreement.getServicePoints().asSet();
		Iterator saspIterator = saspSet.iterator();
		while(saspIterator.hasNext()){
			ServiceAgreementServicePoint serviceAgreementServicePoint= (ServiceAgreementServicePoint)saspIterator.next();
            servicePoint = serviceAgreementServicePoint.getServicePoint();
			if(notNull(servicePoint)){
				if(notNull(servicePoint.getServicePointStatus())){
					if(servicePoint.getServicePointStatus().toString().trim().equals("R")||servicePoint.getServicePointStatus().toString().trim().equals("C")){
						isSPValid = true;
						break;
					}
				}
			}
		}
		return isSPValid;
		
	}

}
