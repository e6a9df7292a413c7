/*
 * Enter-status case algorithm that starts a stop of an account's electric service agreement.
 * invoke loads the case's account and picks an agreement whose service type is "E". It reloads
 * that agreement by id and, if it has an expire date, calls initiateStop with a customer-request
 * reason. It then writes the expire date as end date and pending-stop status back through the DTO.
 * setCase must run before invoke; the three next-status getters return null and the original
 * status is ignored.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmSaFaInitiateStopCase_Impl extends CmSaFaInitiateStopCase_Gen
		implements EnterStatusAlgorithmSpot {
	
	ToDoCase toDoCase;
	String acctid = "";
	
	Account account;
	
	String serviceagreementid="";
	ServiceAgreement sagreementid=null;

	private static final Logger logger = LoggerFactory.getLogger(CmSaFaInitiateStopCase_Impl.class);

	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase theCase) {
		this.toDoCase = theCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}

	@Override
	public void invoke() {
		
		account = toDoCase.getAccountId().getEntity();
		
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accId");
		saQuery.bindId("accId",(StringId) account.getId());
		List<ServiceAgreement> saList = saQuery.list();
		ServiceAgreement sAgreement = null;
		String electricSvc = "E";
		
			// If several agreements are electric, the last one in list order is kept, and its id
			// is saved for the reload below.
			for(ServiceAgreement sa : saList){
				if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase(electricSvc)){
					sAgreement = sa;
					serviceagreementid=sAgreement.getId().getIdValue().trim();

					logger.info("the SA_ID is  "+ serviceagreementid);
				}		
			}
			
			// Reloads the chosen agreement by id; without an electric agreement nothing is done.
			if(sAgreement == null){
				return;
			}
			sagreementid=new ServiceAgreement_Id(serviceagreementid).getEntity();
			
			Date expiredate = sagreementid.getExpireDate();
			logger.info("the expire date is "+expiredate);
			
			// Without an expire date nothing more is done; an expire date after the system date
			// adds the invalidSaStop error.
			if(!isNull(expiredate))
			{
			if(expiredate.isAfter(getSystemDateTime().getDate())){
				addError(MessageRepository.invalidSaStop());
				
			}

			// Any exception from the stop or from the DTO update is caught and only printed, so it
			// does not leave invoke.
			try{

		    // The stop is dated at the process date for the agreement's own premise, with a
		    // customer-request stop reason.
		    sAgreement.initiateStop(this.getProcessDateTime().getDate(),sAgreement.getPremiseId(), "Requested By Customer", StopReasonLookup.constants.CUSTOMER_REQUEST,	 Bool.TRUE, Bool.TRUE);

			// The DTO is taken from the agreement loaded by id and given the expire date as end
			// date and pending-stop status, then written back.
			ServiceAgreement_DTO saDto=sagreementid.getDTO();
			
			saDto.setEndDate(expiredate);
			
			saDto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_STOP);
			
			sagreementid.setDTO(saDto);


			}
			catch(Exception e){
			      	e.printStackTrace();
			      }

			
			}

	}

}
