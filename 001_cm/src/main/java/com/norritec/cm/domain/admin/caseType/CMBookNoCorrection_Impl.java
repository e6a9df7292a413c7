/*
 * Runs on entering a case status and moves the case's account to a new book number. The account's
 * access group id is read as the old book number, and the BOOKNO and SDOFICE case characteristics
 * supply the new values. The new number becomes the account's access group and its effective
 * BOOKNO characteristic. Each service point on the account's mailing premise whose read cycle has
 * a route tagged with that number is given that route. A case log entry then records the old
 * number. setCase must run before invoke, because invoke and the log helper read the stored case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadRouteCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Moves the case's account to the new book number given on the case, updates the
 * meter read routes of the premise's service points and logs the old book number.
 */

public class CMBookNoCorrection_Impl extends CMBookNoCorrection_Gen implements EnterStatusAlgorithmSpot {
	
	/**
	 * Set by setCase; invoke and createCaseLogEntry both read it.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Holds the account's access group id from before invoke replaces it, so that the final log
	 * entry can report it.
	 */
	String OldBookNo = null;
	/**
	 * The adhoc BOOKNO value from the case; it is used as the new access group id, the new account
	 * characteristic value and the route lookup key.
	 */
	String NewBookNo = null;
	String SDOffice = null;
	/**
	 * These codes are compared with the trimmed characteristic type ids of the case, exactly and
	 * with case mattering.
	 */
	String bookNoCharType = "BOOKNO";
	String sdOfficeCharType = "SDOFICE";
	CaseStatus_Id caseStatus = null;
	/**
	 * Holds the route id chosen for the current service point; it is written only when a matching
	 * route exists.
	 */
	String metString = null;

	

	@Override
	public String getNextCaseStatus() {
		// Returns null: the algorithm names no next status, condition or auto-transition flag.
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
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}
	/**
	 * The original status is ignored; invoke works only from the case given to setCase.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus originalStatus) {
	}

	@Override
	public void invoke() {
	
		/**
		 * Get account and premise of the case; the account's access group is the old book number
		 */
		
		Account_Id account_Id = toDoCase.getAccountId();
		// The premise comes from the account's mailing premise, not from the case, and its service
		// points are updated further down.
		Premise_Id premise_Id = account_Id.getEntity().getMailingPremiseId();
		// With no access group, addError is called and OldBookNo keeps its prior value.
		if (isNull(account_Id.getEntity().getAccessGroup())) {
			addError(MessageRepository.accessGroupNotFound());
		} else {
			AccessGroup_Id accessGroup_Id = account_Id.getEntity().getAccessGroup().getId();
			// The access group id itself is taken as the book number.
			OldBookNo = accessGroup_Id.getIdValue();
		}
		 
		
		
		String newBookValToComp= null;
		String oldBookValToComp =null;
		String sdoValToComp = null;
		//Loop for BOOKNO and SDO office
		
		 Set toDOCaseCharSet = toDoCase.getCharacteristics().asSet();
		    // Every characteristic is visited. If a type occurs more than once, the last one
		    // visited overwrites the earlier value.
		    for (Iterator caseIterator = toDOCaseCharSet.iterator(); caseIterator.hasNext();) {
		      CaseCharacteristic caseCharacteristic = (CaseCharacteristic)caseIterator.next();
		      String caseChar = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
		      if (caseChar.equals(bookNoCharType)){
		    	  NewBookNo  = caseCharacteristic.getAdhocCharacteristicValue();
		    	  // Keeps the seven-character prefixes of both book numbers, for example
		    	  // 123456789012 gives 1234567. Both strings need at least seven characters for
		    	  // substring.
		    	  newBookValToComp = NewBookNo.substring(0,7);
		    	  oldBookValToComp = OldBookNo.substring(0, 7);
		      }
		      if (caseChar.equals(sdOfficeCharType)){
		    	  SDOffice  = caseCharacteristic.getCharacteristicValueForeignKey1();
		    	  // Drops the first three characters of the SDO office value, for example
		    	  // ABC1234567 gives 1234567. The value needs at least three characters.
		    	  sdoValToComp = SDOffice.substring(3, SDOffice.length());
		      }	    	  
		    	 
		      
		    } 
		
		   
		    /**
		     * Move the account to the new book (access group)
		     */
		    
		     Account account = account_Id.getEntity();
		     // The account is updated by reading its DTO, changing it and writing it back with
		     // setDTO. Changing the DTO alone does not update the entity.
		     Account_DTO account_DTO = account.getDTO(); 
		     AccessGroup_Id accessGroup_Id = new AccessGroup_Id (NewBookNo);
		     account_DTO.setAccessGroupId(accessGroup_Id);
		     account.setDTO(account_DTO); // Updating DTO 
		     
		     //Changing Characteristic value 
		     CharacteristicType bookNo = new CharacteristicType_Id("BOOKNO").getEntity();
		     // The account's currently effective BOOKNO characteristic is overwritten in place
		     // with the new number, again through its DTO.
		     AccountCharacteristic accountCharacteristic = account.getEffectiveCharacteristic(bookNo);
		     AccountCharacteristic_DTO accountCharDTO = accountCharacteristic.getDTO();
		     accountCharDTO.setAdhocCharacteristicValue(NewBookNo);
		     accountCharacteristic.setDTO(accountCharDTO);
		    			    
		    /**
		     * Update the meter read route of the Service Points 
		     */
		    
		    Query<ServicePoint> spQuery = createQuery("from ServicePoint sp where sp.premise=:prem"); //to fetch meterRead cycle of Service Point ID
	        // Every service point on the mailing premise is returned, whatever its type.
	        spQuery.bindId("prem", premise_Id);
	        List<ServicePoint> spList = spQuery.list();
	        
	        for(ServicePoint servicePoint : spList) {
	        	ServicePoint_Id servicePoint_Id = servicePoint.getId();
	        	// The service point is loaded again through its id, and its DTO supplies the meter
	        	// read cycle used to narrow the route search.
	        	ServicePoint servicePoint2 = servicePoint_Id.getEntity();
	        	ServicePoint_DTO servicePointDTO = servicePoint2.getDTO();
				MeterReadCycle_Id meterReadCycle_Id = servicePointDTO.getMeterReadCycleId();
	        	
	        	// Matches route characteristics whose adhoc value equals the new book number and
	        	// whose route belongs to this service point's read cycle.
	        	Query <MeterReadRouteCharacteristic> mrrcQuery = createQuery("from MeterReadRouteCharacteristic mrrc where mrrc.adhocCharacteristicValue=:charVal and mrrc.id.meterReadRoute.id.meterReadCycle=:charVal2 ");//fetching MRR_CYCLE based on BookNo Char and metRead cycle 
	        	mrrcQuery.bindStringProperty("charVal", MeterReadRouteCharacteristic.properties.adhocCharacteristicValue, NewBookNo);
	        	mrrcQuery.bindId("charVal2", meterReadCycle_Id);

	   	        List<MeterReadRouteCharacteristic> mrrcList = mrrcQuery.list();
	  
	   	        
		        // A service point with no matching route keeps its current route.
		        if(mrrcList.size()>0)  {
		        	// When several routes match, the route id of the last one in list order is the
		        	// one applied.
		        	for(MeterReadRouteCharacteristic meterReadRouteList :mrrcList) {
						 
		        		metString = meterReadRouteList.getId().getMeterReadRoute().fetchIdMeterReadRoute();

		        	}
					servicePointDTO.setMeterReadRoute(metString);
								
					// Checked exceptions from setDTO are wrapped in a RuntimeException, and
					// runtime exceptions are rethrown unchanged.
					try {
						servicePoint2.setDTO(servicePointDTO);
					} catch (Exception e) {
						if (e instanceof RuntimeException) throw (RuntimeException) e;
						throw new RuntimeException(e);
					}

		        }

		      	 
	        }
		     
		     
		 // The log entry is written after the account and service point updates.
		 createCaseLogEntry("value of the old BOOK NO. is:" +OldBookNo);

 }
		
	/**
	 * fetching the first interim CaseStatus of the CaseType
	 */
	private CaseStatus_Id getCaseStatus(CaseType_Id caseTypeId) {
		// Returns the first status, in the case type's iteration order, whose condition is
		// interim. It returns null when no such status exists.
		CaseStatus_Id caseStatusId = null;
		CaseType caseType = caseTypeId.getEntity();
		CaseTypeCaseStatues caseStatues = caseType.getCaseStatues();
		Iterator caseStatusIterator = caseStatues.iterator();
		
		while (caseStatusIterator.hasNext()){
		CaseStatus caseStatus = (CaseStatus)caseStatusIterator.next();
		if (caseStatus.getStatusCondition().isInterim()){
			caseStatusId = new CaseStatus_Id(caseTypeId,caseStatus.getId().getStatus());
			return caseStatusId;
		}
		}
		return caseStatusId;
		
	}
	/*
	 * Log Entry of To Do Case
	 */
	
	private void createCaseLogEntry(String longDescription) {
		// The loop leaves lastCaseLog on the final log in iteration order. Its sequence plus one
		// becomes the new log's sequence, for example 5 gives 6.
		ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs(); //fetching the case logs
		Iterator caseLogIterator = toDoCaseLogs.iterator();
		CaseLog lastCaseLog = null;
		
		while(caseLogIterator.hasNext()) {
			lastCaseLog = (CaseLog)caseLogIterator.next(); 
		}
		// The new log gets the current system time, the active user, the case's current status and
		// the STATUS_TRANSITION log type.
		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		CharacteristicType bookNo = new CharacteristicType_Id("BOOKNO").getEntity();
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, lastCaseLog.getId().getSequence().add(BigInteger.ONE));
		caseLogDto.setId((EntityId) caseLogId);
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(getActiveContextUser().getId());
		caseLogDto.setCaseStatusId(toDoCase.getCaseStatus().getId());
		caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
		caseLogDto.setLongDescription(longDescription);
		// newEntity creates the log record, and saveChanges then persists the pending changes.
		caseLogDto.newEntity();
		saveChanges();

	}
}
