/*
 * Moves a service point from an old utility SA to a new one when the case reaches this exit
 * status. It finds the new account from a case characteristic and takes that account's first
 * pending-start SA of service type "E". It then picks a service point on that SA and requires a
 * completed "MREAD" field activity with a meter read on it. Last, it stops the old SA's link to
 * that point and starts the new SA's link, both on that one read. setCase must run before invoke,
 * since invoke reads the stored case throughout.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

//Sample Algo Java - START UTILITY SA

public class CmStartUtilitySa_Impl extends CmStartUtilitySa_Gen
		implements ExitStatusAlgorithmSpot {

	
	/**
	 * Holds the case given through setCase; invoke reads its characteristics, account and premise.
	 */
	ToDoCase toDoCase;
	private static Logger logger = LoggerFactory.getLogger(CmStartUtilitySa_Impl.class);

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	/**
	 * Leaves the next status untouched: the argument is neither read nor stored.
	 */
	@Override
	public void setNextCaseStatus(CaseStatus paramCaseStatus) {

	}

	@SuppressWarnings("unchecked")
	@Override
	public void invoke() {
		logger.info("***Inside invoke***");
		
		// The first characteristic whose type id equals the getNewAcctId parameter's id gives the
		// new account, from its trimmed foreign key value 1; if none matches, acct_Id stays null.
		Set<CaseCharacteristic> caseCharSet = this.toDoCase.getCharacteristics().asSet();
		Iterator<CaseCharacteristic> caseCharItr = caseCharSet.iterator();	
		CaseCharacteristic caseChar = null;
		Account_Id acct_Id = null;
		while (caseCharItr.hasNext()) {
			caseChar = caseCharItr.next();
			if (caseChar.fetchIdCharacteristicType().getId().equals(this.getNewAcctId().getId())) {
				
				acct_Id = new Account_Id(caseChar.getCharacteristicValueForeignKey1().trim());
				break;
			}
		}
		
		ServiceAgreement serviceAgreement = null;
		ServiceAgreement utilitySA = null;
		ServiceAgreement oldUtilitySA = null;
		// Loads every SA of the new account and keeps the first one that is pending start with a
		// trimmed service type id equal to "E", ignoring case.
		Query saQuery = createQuery("from ServiceAgreement sa"
				+" where sa.account=:accountID");
		saQuery.bindEntity("accountID", acct_Id.getEntity());
		QueryIterator saIterator = saQuery.iterate();
		while(saIterator.hasNext())
		{
			serviceAgreement =(ServiceAgreement) saIterator.next();
			if((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") && (serviceAgreement.getStatus().isPendingStart()))){
				utilitySA = serviceAgreement;
				logger.info("**SA**"+utilitySA);
				break;
			}
		}
		// Closes the iterator whether the loop broke on a match or ran out.
		saIterator.close();
		
		
		Set<ServiceAgreementServicePoint> set = utilitySA.getServicePoints().asSet();
		Iterator<ServiceAgreementServicePoint> iterator = set.iterator();
		ServicePoint servicePoint = null;
		ServicePoint utilitySP = null;
		ServiceAgreementServicePoint sasp = null;
		FieldActivityType_Id faType_Id = null;
		while(iterator.hasNext()) {
		      sasp = iterator.next();
		      servicePoint = sasp.getServicePoint();
		      // A point qualifies if it is in service or its status lookup's trimmed field value
		      // equals "C", ignoring case; the first qualifying point met in the set's iteration
		      // is used.
		      if(servicePoint.getServicePointStatus().isInService() || servicePoint.getServicePointStatus().getLookupValue().fetchIdFieldValue().trim().equalsIgnoreCase("C")) {
		    	  utilitySP=servicePoint;
		    	  logger.info("**SP**"+utilitySP);
		    	  break;
		      }
		     }
		 
		// Any pending "MREAD" activity on the chosen point raises the pending_fa error; only
		// hasNext is checked, so the rows are never read.
		String queryString = "from FieldActivity fa where fa.servicePoint=:servicePoint and fa.fieldActivityType=:fieldActivityType and fa.fieldActivityStatus=:fieldActivityStatus ";
		Query query = createQuery(queryString);
		
		query.bindEntity("servicePoint", utilitySP);
		query.bindEntity("fieldActivityType", new FieldActivityType_Id("MREAD").getEntity());
		query.bindLookup("fieldActivityStatus", FieldActivityStatusLookup.constants.PENDING);
		QueryIterator queryIterator = query.iterate();

		if (queryIterator.hasNext()) {
			queryIterator.close();
			addError(MessageRepository.pending_fa("pending"));
		}
		
		// Repeats the query for completed "MREAD" activities, returning only each activity's
		// schedule start and id so they can be ordered.
		queryString = "from FieldActivity fa where fa.servicePoint=:servicePoint and fa.fieldActivityType=:fieldActivityType and fa.fieldActivityStatus=:fieldActivityStatus ";
		query = createQuery(queryString);
		
		query.bindEntity("servicePoint", utilitySP);
		query.bindEntity("fieldActivityType", new FieldActivityType_Id("MREAD").getEntity());
		query.bindLookup("fieldActivityStatus", FieldActivityStatusLookup.constants.COMPLETED);
		query.addResult("scheduleDateTimeStart", "fa.scheduleDateTimeStart");
		query.addResult("id", "fa.id");
		// latest completed meter read activity first
		query.orderBy("scheduleDateTimeStart", -1);
		QueryResultRow queryResultRow = null;
		// With the newest-first order, firstRow is the latest completed activity; no row raises
		// the meterReadFaRequired error.
		queryResultRow = (QueryResultRow) query.firstRow();
		if (isNull(queryResultRow)) {
			addError(MessageRepository.meterReadFaRequired("MeterRead"));
		}
		FieldActivity fa=null;
		FieldActivity_Id fa_Id =(FieldActivity_Id)queryResultRow.get("id");
		fa=fa_Id.getEntity();
		
		// Each step's fetchMeterRead overwrites meterRead, so the value kept comes from the last
		// step returned. For example, steps A with a read and then B without one leave null and
		// raise the error below.
		queryString = "from FieldActivityStep fas where fas.id.fieldActivity =:fieldActivity ";
		query = createQuery(queryString);
		
		query.bindEntity("fieldActivity", fa);
		queryIterator = query.iterate();
		FieldActivityStep faStep = null;
		MeterRead meterRead=null;

		while (queryIterator.hasNext()) {
			
			faStep=(FieldActivityStep)queryIterator.next();
			meterRead = faStep.fetchMeterRead();	

		}
		queryIterator.close();
		if (isNull(meterRead)) {
			addError(MessageRepository.meterReadFaRequired("MeterRead"));
			
		}
		// This query uses the case's own account, not the new account from the characteristic; the
		// first active SA of service type "E" becomes the old SA.
		saQuery = createQuery("from ServiceAgreement sa"
				+" where sa.account=:accountID");
		saQuery.bindEntity("accountID", toDoCase.getAccountId().getEntity());
		saIterator = saQuery.iterate();
		while(saIterator.hasNext()) {
			serviceAgreement =(ServiceAgreement) saIterator.next();
			if((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") && (serviceAgreement.getStatus().isActive()))){
				oldUtilitySA = serviceAgreement;
				logger.info("**OLD UTILITY SA**"+oldUtilitySA);
				break;
			}
		}
		saIterator.close();
		// sasp is reset to null at the end of each pass that does not match, so after the loop it
		// holds the old SA's link to the chosen point, or null.
		Set<ServiceAgreementServicePoint> saspSet = oldUtilitySA.getServicePoints().asSet();
		Iterator<ServiceAgreementServicePoint> saspIterator = saspSet.iterator();
		sasp=null;
		ServicePoint oldServicePoint = null;
		while(saspIterator.hasNext())
		{
			sasp= saspIterator.next();
			oldServicePoint = sasp.getServicePoint();
			if(oldServicePoint.equals(utilitySP)){
				break;
			}
			sasp=null;
		}
			
		//Stopping old Utility SA
		ServiceAgreementServicePoint_DTO saSp_DTO = sasp.getDTO();
		// The old link stops at the meter read's date time and records that read as its stop read.
		saSp_DTO.setStopDateTime(meterRead.getReadDateTime());
		saSp_DTO.setStopMeterReadId(meterRead.getId());
		sasp.setDTO(saSp_DTO);
		// Starts the stop using the process date, the case premise, a fixed text and
		// CUSTOMER_REQUEST; the status is then written as STOPPED through the DTO after this call
		// returns.
		oldUtilitySA.initiateStop(getProcessDateTime().getDate(), toDoCase.getPremiseId(), "Requested BY USER", StopReasonLookup.constants.CUSTOMER_REQUEST, Bool.TRUE,Bool.TRUE);
		ServiceAgreement_DTO sa_DTO =oldUtilitySA.getDTO();
		
		sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
		oldUtilitySA.setDTO(sa_DTO);
		
		
		//Starting New Utility SA
		saspSet = utilitySA.getServicePoints().asSet();
		// Runs the same matching loop on the new SA to find its link to the same service point.
		saspIterator = saspSet.iterator();
		sasp=null;
		while(saspIterator.hasNext())
		{
			sasp= saspIterator.next();
			oldServicePoint = sasp.getServicePoint();
			if(oldServicePoint.equals(utilitySP)){
				break;
			}
			sasp=null;
		}
		
		saSp_DTO = sasp.getDTO();
		// The start uses the very read that ended the old link, so the old stop and the new start
		// share one time and one read.
		saSp_DTO.setStartDateTime(meterRead.getReadDateTime());
		saSp_DTO.setStartMeterReadId(meterRead.getId());
		sasp.setDTO(saSp_DTO);
			
		sa_DTO =utilitySA.getDTO();
		// Sets the new SA to ACTIVE directly through its DTO.
		sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		utilitySA.setDTO(sa_DTO);	

		

	}

}
