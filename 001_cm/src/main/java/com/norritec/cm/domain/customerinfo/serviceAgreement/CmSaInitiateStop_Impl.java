/*
 * An enter-status algorithm that stops a case's electric agreement and links its pending field
 * activity to a severance event. After setCase, invoke reads the agreement id and the severance
 * process id from the case characteristics named by soft parameters 0 and 2. If that agreement
 * does not have service type "E", it falls back to the first active "E" agreement on the same
 * account. It starts a customer-requested stop and picks the first in-service meter or item point.
 * It then finds a pending activity of the matching type on that point and creates the severance
 * event field activity record.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceEventFieldActivity_DTO;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceEventFieldActivity_Id;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceEvent_Id;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

public class CmSaInitiateStop_Impl extends CmSaInitiateStop_Gen implements EnterStatusAlgorithmSpot{
	
	/**
	 * Set by setCase and read by invoke, so setCase must run first.
	 */
	ToDoCase toDoCase;
	Logger logger = LoggerFactory.getLogger(CmSaInitiateStop_Impl.class);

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
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
		
	}

	/**
	 * Ignores the status passed in; invoke uses only the case.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}

	@Override
	public void invoke() {
		// Every case characteristic is examined. If two share a wanted type, the later one seen
		// overwrites the value taken from the earlier one.
		Set set = toDoCase.getCharacteristics().asSet();
		Iterator iterator = set.iterator();	
		String said = null;
		String sevProceesId = null;
		try{
			while(iterator.hasNext()){
				CaseCharacteristic caseChar = (CaseCharacteristic) iterator.next();
				if(caseChar.fetchIdCharacteristicType().getId().equals(this.getCharType().getId())){
					said = caseChar.getCharacteristicValueForeignKey1().trim(); 
				}
				if(caseChar.fetchIdCharacteristicType().getId().equals(this.getSevProcessCharType().getId())){
					sevProceesId = caseChar.getCharacteristicValueForeignKey1().trim(); 
				}
			}
			//Checking SA Character has in Case or Not
			ServiceAgreement_Id serviceAgreement_Id = new ServiceAgreement_Id(said); 
			if(isNull(serviceAgreement_Id.getEntity())){
				logger.info("SA ID Required in Case Characteristics ");
				addError(MessageRepository.sa_required("saId"));
			}
			//Set to ServiceAgreement Entity
			ServiceAgreement serviceAgreement = serviceAgreement_Id.getEntity();
			ServiceAgreement utilitySA = null;
			//If SA is Electric type set to utilitySA
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")){
				utilitySA = serviceAgreement;
			}
			//Checking utilitySA is null or not
			if(isNull(utilitySA)){
				Account account = serviceAgreement.getAccount(); 
				// Retrieving Electric SA
				 Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
				 saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) account);
				 
				 // Takes the first active "E" agreement in the order the query lists them; with
				 // none, utilitySA stays null.
				 Iterator<ServiceAgreement> saIterator = (Iterator<ServiceAgreement>)saQuery.list().iterator();
				 while(saIterator.hasNext()){
					 serviceAgreement = saIterator.next(); 
					 //If SA is Electric type and Status Active ,set to utilitySA
					 if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") &&
							 serviceAgreement.getStatus().isActive()){
						 utilitySA = serviceAgreement;
						 break;
					 }
				 }
			}
			
			//Checking utilitySA again is null or not
			if(isNull(utilitySA)){
				logger.info("Utilisty SA May not be Active or Electric Service is Not Available");
				addError(MessageRepository.utilitySA_active("utilitySA"));
			}
			
			//SA initiate stop
			utilitySA.initiateStop(getProcessDateTime().getDate(), utilitySA.getPremiseId(), 
					"Requested By Customer", StopReasonLookup.constants.CUSTOMER_REQUEST, Bool.TRUE, Bool.TRUE);
			logger.info("Intiated Stop ServiceAgreement : " + serviceAgreement_Id.getEntity() +
					" on " + getProcessDateTime().getDate() +
					" By Customer");
					
			// Retrieving in-service SP
			set = utilitySA.getServicePoints().asSet();
			// Walks the points of the agreement being stopped, not those of the case's original
			// agreement when the two differ.
			iterator = set.iterator();
			ServicePoint servicePoint = null;
			ServicePoint utilitySP = null;
			ServiceAgreementServicePoint sasp = null;
			FieldActivityType_Id faType_Id = null;
			// The loop stops at the first in-service meter or item SP, so utilitySP and
			// faType_Id always come from the same SP.
			while(iterator.hasNext()){
				sasp = (ServiceAgreementServicePoint)iterator.next();
				servicePoint = sasp.getServicePoint();//retrieve SP from SASP
				//If SP is in service pick the FA type matching its SP sub type
				if(servicePoint.getServicePointStatus().isInService()){
					// Set for every in-service point. If no in-service point is a meter or an
					// item, the loop ends with this as the last one seen and faType_Id still null.
					utilitySP = servicePoint;
					if(utilitySP.getSpType().getServicePointSubType().isMeter()){
						// A meter point takes the field activity type from slot 3 and an item
						// point takes the one from slot 4; the id is rebuilt from the trimmed
						// code.
						faType_Id = new FieldActivityType_Id(this.getMeterFaType().getId().getIdValue().trim());
						break;
					}else if(utilitySP.getSpType().getServicePointSubType().isItem()){
						faType_Id = new FieldActivityType_Id(this.getItemFaType().getId().getIdValue().trim());
						break;
					}
				}
			}
			
			//Checking utilitySP is null or not
			if(isNull(utilitySP)){
				logger.info("SA does't Have Active SP");
				addError(MessageRepository.active_sp_required("utilitySP"));
			}
			
			//Checking faType is null or not
			if(isNull(faType_Id)){
				logger.info("Metered or Item SubType may Not be Configured to this SP");
				addError(MessageRepository.subType_required("FATYPE"));
			}
			System.out.println(servicePoint.getSpType());
			System.out.println(servicePoint.getSpType().getServicePointSubType());
			// Only activities on the chosen point that have the chosen type and pending status
			// qualify.
			String queryString = "from FieldActivity fa where fa.servicePoint=:servicePoint and fa.fieldActivityType=:fieldActivityType and fa.fieldActivityStatus=:fieldActivityStatus";
			Query query = createQuery(queryString);
			query.bindId("servicePoint", (StringId)utilitySP.getId());
			query.bindEntity("fieldActivityType", (SimpleKeyedBusinessEntity)faType_Id.getEntity());
			query.bindLookup("fieldActivityStatus", FieldActivityStatusLookup.constants.PENDING);
			QueryIterator queryIterator = query.iterate();
			FieldActivity fieldActivity = null;
			// The loop keeps whatever row comes last, so with several pending activities the one
			// linked is the last in iteration order.
			while(queryIterator.hasNext()){
				fieldActivity = (FieldActivity)queryIterator.next();
			}
			//Checking fieldActivity is null or not
			if(isNull(fieldActivity)){
				logger.info("SP did't Have FA to this FATYPE : "+faType_Id +" on Pending Status ");
				addError(MessageRepository.fa_required("FATYPE"));
			}
			// The event key pairs the process id from the case with the sequence from slot 1; for
			// example, "3" becomes 3. Text that is not a whole number throws
			// NumberFormatException.
			SeveranceEvent_Id sevEvent_Id = new SeveranceEvent_Id(new SeveranceProcess_Id(sevProceesId.trim()), 
					new BigInteger(this.getEventSeq().trim()));
			// The new record's key joins the severance event with the field activity found above;
			// newEntity then creates it.
			SeveranceEventFieldActivity_Id sevEventFA_Id = new SeveranceEventFieldActivity_Id(sevEvent_Id, fieldActivity.getId());
			SeveranceEventFieldActivity_DTO sevEventFA_DTO = new SeveranceEventFieldActivity_DTO();
			sevEventFA_DTO.setId(sevEventFA_Id);
			sevEventFA_DTO.newEntity();		
		}catch(Exception e){
			System.out.println(e); 
			System.out.println(e);
			// Unchecked exceptions, including those raised by addError, pass through unchanged;
			// checked ones are wrapped so invoke declares no exceptions.
			if(e instanceof RuntimeException){
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}
		
	}

	/**
	 * Ignores the status passed in, like setCaseOriginalStatus.
	 */
	@Override
	public void setOriginalCaseStatus(CaseStatus arg0) {
		
	}

}
