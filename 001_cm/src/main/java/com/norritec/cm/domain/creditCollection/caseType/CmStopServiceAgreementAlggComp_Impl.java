package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/*<AlgorithmComponentDescription>
This algorithm checks Stop Service Agreement event .
</AlgorithmComponentDescription>*/
public class CmStopServiceAgreementAlggComp_Impl extends CmStopServiceAgreementAlggComp_Gen  implements AutoTransitionAlgorithmSpot {
	/** Log File initialisation. **/
	private final static Logger logger = LoggerFactory.getLogger(CmStopServiceAgreementAlggComp_Impl.class);
	/**
	 * These fields hold per-invocation state. returnStatus starts FALSE, so a run that updates
	 * nothing does not auto-transition.
	 */
	ToDoCase toDoCase;
	Account account ;
	// Declared Class Variables
	ServiceAgreement serviceAgreement;
	ServiceAgreementServicePoint serviceAgreementServicePoint;
	Bool returnStatus = Bool.FALSE;
	CaseStatus nextCaseStatus;
	String nextStatus;
	
	@Override
	public CaseStatus getNextCaseStatus() {
		
		return nextCaseStatus;
	}
	
	
	
	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		
		return returnStatus;
	}
	@Override
	public void setCase(ToDoCase toDoCase) {
	this.toDoCase = toDoCase;
		
	}
	@Override
	public void invoke()  {
		
		account=toDoCase.getAccountId().getEntity();
		// Every service agreement of the case's account. The list is used for utility SAs and
		// again, below, to find deposit SAs.
		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct", account);
		List<ServiceAgreement> saList = saQuery.list();
		if(notNull(saList)){
			for(ServiceAgreement agreement:saList){
				logger.info("S agreement id  :"+agreement.getId().getIdValue());
				// Only SAs whose service type id is "E" (trimmed, case-insensitive) are processed.
				if(agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E"))
				{					
				//The stop date of service agreement should match with the stop date of deposit.
					ServiceAgreement sa = agreement;
					// This end date becomes both the service point stop date and the deposit SA
					// end date.
					Date endDate = sa.getEndDate();
					logger.info("End Date of the Utility SA  :"+endDate);
					//Only Utility Service Agreements that are neither in Pending stop status nor Active status are processed.
					if(!agreement.getStatus().isPendingStop() && !agreement.getStatus().isActive())
					{
						//if end date of SA is not equal to null or EMPTY 
						if(notNull(endDate) && !endDate.toString().trim().equals(""))
						{
							//Fetching the service point information
							Set<ServiceAgreementServicePoint> spSet = agreement.getServicePoints().asSet();
							//checking whether Service point exists on service agreement
							if(spSet.size()==0)
								addError(MessageRepository.requiredServicePoint(agreement.getId().getIdValue()));	
							else
							{
								//Fetching all the service points on SA
								for (Iterator<ServiceAgreementServicePoint> spIterator = spSet.iterator(); spIterator.hasNext(); ){
									// The transition is set before the service point update, so it
									// stands even when no stopped deposit SA is found.
									nextStatus = getNextStatus();
									// The next status is looked up inside the current case's case
									// type using the nextStatus parameter.
									nextCaseStatus=new CaseStatus_Id( toDoCase.getCaseStatus().fetchIdCaseType().getId(), nextStatus).getEntity();
									returnStatus = Bool.TRUE;
									logger.info("Status auto-transitioned");
									//Service point or premise information on the Utility Service Agreement.
									serviceAgreementServicePoint = spIterator.next();
									ServiceAgreementServicePoint_DTO serviceAgreementServicePoint_DTO = serviceAgreementServicePoint.getDTO();
									// Only the year, month and day of the SA end date are passed;
									// no time of day is given.
									serviceAgreementServicePoint_DTO.setStopDateTime(new DateTime(endDate.getYear(), endDate.getMonth(),endDate.getDay()));
									serviceAgreementServicePoint.setDTO(serviceAgreementServicePoint_DTO);
									logger.info("Stop Date of Utility SA updated successfully.");
									//End Date of the Deposit SA updated with Utility SA's end date.
									//Fetching list of deposit SAs related to the account.
									ServiceAgreement depServiceAgreement = null;
									//Checking for those deposit SA's which are terminated.
									for(ServiceAgreement saObj:saList){
										// A deposit SA is one of type MV-DEP, PV-DEP, DV-DEP or
										// PU-DEP, compared trimmed and case-insensitive, and only
										// when it is stopped.
										String saTypeCd = saObj.getServiceAgreementType().getId().getSaType().trim();
										if((saTypeCd.equalsIgnoreCase("MV-DEP") || saTypeCd.equalsIgnoreCase("PV-DEP") || 
												saTypeCd.equalsIgnoreCase("DV-DEP") || saTypeCd.equalsIgnoreCase("PU-DEP")) 
												&& (saObj.getStatus().isStopped())){
											depServiceAgreement=saObj;
											logger.info("ID of the Deposit SA  :"+depServiceAgreement.getId().getIdValue());
											ServiceAgreement_DTO serviceAgreement_DTO = depServiceAgreement.getDTO();
											serviceAgreement_DTO.setEndDate(endDate);											
											depServiceAgreement.setDTO(serviceAgreement_DTO);
											logger.info("End Date of Security Deposit SA updated successfully.");
											// Returns after the first matching deposit SA is
											// updated. Only one service point of the first
											// qualifying utility SA gets a stop date.
											return;
										}
									}
								}
							}
						}
						else
						{
							//No end date on the SA: no auto-transition
							checkStatus();
							// A qualifying SA without an end date ends the run with the transition
							// cleared.
							return;
						}

					}
				}
			}
		}
	}
	
	/**
	 * Clears the transition: the next status is null and returnStatus is FALSE.
	 */
	private void checkStatus() {
		nextStatus=null;
		nextCaseStatus=new CaseStatus_Id( toDoCase.getCaseStatus().fetchIdCaseType().getId(), nextStatus).getEntity();
		returnStatus = Bool.FALSE;
			
	}



}
