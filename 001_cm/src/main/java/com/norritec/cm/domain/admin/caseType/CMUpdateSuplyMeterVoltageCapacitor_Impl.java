/*
 * Applies meter voltage, voltage, SHNTCAP, LOCTYPE and 1PH/3PH values entered on a to-do case to
 * the case's service point and premise, as an enter-status algorithm. invoke first calls
 * fetchPreviousValue, which stores current premise characteristics and service point
 * characteristics in shared fields. The service point characteristics come from the account's
 * first active electric agreement. invoke then compares each case characteristic with the stored
 * previous value: a missing characteristic is created, a differing one is updated, and an equal
 * one is left alone. If anything changed, createCaseLog appends a log of the old values and saves;
 * otherwise an error is added.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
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
 * Each run depends on setCase having stored the case first; the fields below are per-run state
 * filled by fetchPreviousValue and read by invoke and its helpers.
 */
public class CMUpdateSuplyMeterVoltageCapacitor_Impl extends CMUpdateSuplyMeterVoltageCapacitor_Gen implements EnterStatusAlgorithmSpot {
	ToDoCase toDoCase;
	ServiceAgreement serviceAgreement;
	ServiceAgreement utilitySA;
	ServiceAgreementServicePoint serviceAgreementServicePoint;
	ServicePoint servicePoint;
	/**
	 * Set only by getServicePointId; its installation date becomes the effective date of every
	 * characteristic this class creates.
	 */
	ServicePoint_Id servicePoint_Id = null;
	/**
	 * Becomes true when any characteristic is created or updated; invoke uses it to choose between
	 * adding an error and writing a case log.
	 */
	boolean isUpdatedValue = false;
 /**
  * Each previous value stays empty unless fetchPreviousValue finds the matching characteristic,
  * and that emptiness is what sends a case value down the create path instead of the update path.
  */
 String prevMtrvolt="";
 String prevVoltage="";
 String prevShntCap="";
 String prevLoctype="";
 String prevMtrType="";
 
 /**
  * References to existing characteristics captured by fetchPreviousValue; when one is null, the
  * matching case value is created rather than updated.
  */
 PremiseCharacteristic premiseChar;
 PremiseCharacteristic locTypePremiseChar;
	 ServicePointCharacteristics spChars;
	 ServicePointCharacteristic spCharVoltage;
	 ServicePointCharacteristic spCharMtrVoltage;
	 ServicePointCharacteristic spCharMtrType;
	
	/**
	 * Returns null, as do getNextTransCondition and getShouldAutoTransition, so this algorithm
	 * supplies no next status, transition condition or auto-transition flag.
	 */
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
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
		
	}

	/**
	 * The original status is ignored; nothing in this class reads it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}

	/**
	 * Only case characteristics of the five types MTRVOLT, VOLTAGE, SHNTCAP, LOCTYPE and 1PH/3PH
	 * are acted on; any other type falls through every branch untouched.
	 */
	@Override
	public void invoke() {
	
		// Must run before the loop, since every branch compares against the previous values and
		// references it fills.
		fetchPreviousValue();
		 Set set = toDoCase.getCharacteristics().asSet();
		 Iterator iterator = set.iterator();
		 while(iterator.hasNext()){		
		  CaseCharacteristic caseChar = (CaseCharacteristic)iterator.next();
		   	// Type codes are trimmed and compared ignoring case, so a padded or lower-case code
		   	// still matches its branch.
		   	String charIdValue = caseChar.fetchIdCharacteristicType().getId().getIdValue().trim();
		  
		     if(charIdValue.equalsIgnoreCase("MTRVOLT")) 
		     {	  
		   
		    	 String mtrVolt = caseChar.fetchCharacteristicValue().fetchIdCharacteristicValue().toString().trim();
		    	 // Create path: no MTRVOLT on the service point and a non-empty case value.
		    	 // Example: previous value empty and case value 230 gives a new characteristic. If
		    	 // the case value is also empty, the else branch compares an empty string with an
		    	 // empty string and does nothing.
		    	 if(spCharMtrVoltage== null && !mtrVolt.isEmpty() && prevMtrvolt.isEmpty())
		    {
			   
			   // Refreshes servicePoint_Id from the premise, which supplies both the owner and the
			   // effective date of the new row.
			   getServicePointId();
			   ServicePointCharacteristic_DTO spCharVoltageDto = new ServicePointCharacteristic_DTO();
			   spCharVoltageDto.setId(
			        new ServicePointCharacteristic_Id(servicePoint_Id, new CharacteristicType_Id("MTRVOLT"), servicePoint_Id.getEntity().getInstallationDate()));
			     spCharVoltageDto.setCharacteristicValue(mtrVolt);
			     spCharVoltageDto.newEntity();
			      isUpdatedValue = true;
		    	
			  }else if (!prevMtrvolt.equalsIgnoreCase(mtrVolt))
			  {
				  // Update path, reached only when the case value differs from the stored one
				  // ignoring case, e.g. 230 to 240, while 230v against 230V counts as unchanged.
				  // spCharMtrVoltage is non-null here because the previous value is only non-empty
				  // when the characteristic was found.
				  ServicePointCharacteristic_DTO spCharMtrVoltageDto = spCharMtrVoltage.getDTO();
				  spCharMtrVoltageDto.setCharacteristicValue(mtrVolt);
				  spCharMtrVoltage.setDTO(spCharMtrVoltageDto);
				  isUpdatedValue = true;
			  }
		     }
		     
		     else if(charIdValue.equalsIgnoreCase("VOLTAGE")) {
		    	 String voltage = caseChar.fetchCharacteristicValue().fetchIdCharacteristicValue().toString().trim();
	// Same create-or-update rule as MTRVOLT, applied to the VOLTAGE service point characteristic.
	if(spCharVoltage==null && !voltage.isEmpty() && prevVoltage.isEmpty() ) {
	
	getServicePointId();
	ServicePointCharacteristic_DTO spCharVoltageDto = new ServicePointCharacteristic_DTO();
	   spCharVoltageDto.setId(
	        new ServicePointCharacteristic_Id(servicePoint_Id, new CharacteristicType_Id("VOLTAGE"), servicePoint_Id.getEntity().getInstallationDate()));
	     spCharVoltageDto.setCharacteristicValue(voltage);
	     spCharVoltageDto.newEntity();
	      isUpdatedValue = true;
	
	}else if(!prevVoltage.equalsIgnoreCase(voltage)) {
		
		 ServicePointCharacteristic_DTO spCharVoltageDto = spCharVoltage.getDTO();
		 spCharVoltageDto.setCharacteristicValue(voltage);
		 spCharVoltage.setDTO(spCharVoltageDto);
      isUpdatedValue = true;
	}
}else if(charIdValue.equalsIgnoreCase("SHNTCAP")) {
	
	String shntCap = caseChar.fetchCharacteristicValue().fetchIdCharacteristicValue().toString().trim();
		// SHNTCAP lives on the premise and is keyed by the case's premise, yet it is still dated
		// with the service point's installation date, so getServicePointId is called first.
		if(premiseChar==null && !shntCap.isEmpty() && prevShntCap.isEmpty()) {
			getServicePointId();
			PremiseCharacteristic_DTO premisCharDto = new PremiseCharacteristic_DTO();
			premisCharDto.setId(new PremiseCharacteristic_Id(toDoCase.getPremiseId(), new CharacteristicType_Id("SHNTCAP"), servicePoint_Id.getEntity().getInstallationDate()));
			premisCharDto.setCharacteristicValue(shntCap);
			premisCharDto.newEntity();
			 isUpdatedValue = true;
		}else if(!prevShntCap.equalsIgnoreCase(shntCap)) {
		
			// Updates the premise row captured in fetchPreviousValue; if the premise had several
			// SHNTCAP rows, that is the last one iterated.
			PremiseCharacteristic_DTO premisCharDto = premiseChar.getDTO();
			premisCharDto.setCharacteristicValue(shntCap);
			premiseChar.setDTO(premisCharDto);
     isUpdatedValue = true;
  }
	
}else if(charIdValue.equalsIgnoreCase("LOCTYPE")){
	String locType = caseChar.fetchCharacteristicValue().fetchIdCharacteristicValue().toString().trim();
		// LOCTYPE follows the SHNTCAP rule, using locTypePremiseChar and prevLoctype.
		if(locTypePremiseChar==null && !locType.isEmpty() && prevLoctype.isEmpty()) {
			getServicePointId();
			PremiseCharacteristic_DTO premisCharDto = new PremiseCharacteristic_DTO();
			premisCharDto.setId(new PremiseCharacteristic_Id(toDoCase.getPremiseId(), new CharacteristicType_Id("LOCTYPE"), servicePoint_Id.getEntity().getInstallationDate()));
			premisCharDto.setCharacteristicValue(locType);
			premisCharDto.newEntity();
			 isUpdatedValue = true;
		}else if(!prevLoctype.equalsIgnoreCase(locType)) {
		
			PremiseCharacteristic_DTO premisCharDto = locTypePremiseChar.getDTO();
			premisCharDto.setCharacteristicValue(locType);
			locTypePremiseChar.setDTO(premisCharDto);
		isUpdatedValue = true;
		}
	
}else if(charIdValue.equalsIgnoreCase("1PH/3PH")) {
	String mtrType = caseChar.fetchCharacteristicValue().fetchIdCharacteristicValue().toString().trim();
	try {
		// 1PH/3PH has only an update path. When no such characteristic was found, spCharMtrType is
		// null and a non-empty case value makes getDTO throw. The catch prints the trace, the loop
		// continues, and isUpdatedValue keeps its value.
		if (!prevMtrType.equalsIgnoreCase(mtrType)) {
			ServicePointCharacteristic_DTO spCharMtrTypeDto = spCharMtrType.getDTO();
			spCharMtrTypeDto.setCharacteristicValue(mtrType);
			spCharMtrType.setDTO(spCharMtrTypeDto);
			isUpdatedValue = true;
		}
		}catch(Exception e) {
			e.printStackTrace();
		}
}
		     
		 }
		
		// If every recognised value matched its previous value, or the case had no recognised
		// characteristic, the anyNewCharValue error is added and no case log is written.
		if(!isUpdatedValue) {
			addError(
					MessageRepository.anyNewCharValue());
		}
		else {
			
			createCaseLog(toDoCase);
		}
	}
/**
 * Appends one status-transition log to the case recording the values from before this run, then
 * saves pending changes.
 */
private void createCaseLog(ToDoCase toDoCase)
{

   ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
   CaseLog caseStatus = null;
   // Walks to the last log the iterator yields; that log's sequence plus one becomes the new log's
   // sequence, e.g. last sequence 4 gives 5.
   Iterator caseLogIterator = toDoCaseLogs.iterator();
   while(caseLogIterator.hasNext())
   { 
 	 caseStatus = (CaseLog) caseLogIterator.next(); 
  } 
  CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
  CaseLog_Id caseLogId =  new CaseLog_Id(toDoCase, caseStatus.getId().getSequence().add(BigInteger.ONE)); 
  caseLogDto.setId(caseLogId);
  caseLogDto.setLogDateTime(getSystemDateTime());
  caseLogDto.setUserId(getActiveContextUser().getId());
  caseLogDto.setCaseStatusId(toDoCase.getCaseStatus().getId());
  caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);   
  // Uses the prev* values captured before the updates, so the log shows what was replaced; the
  // 1PH/3PH previous value is not part of the text.
  caseLogDto.setLongDescription("Previous Metering Voltage : "+prevMtrvolt+" Previouse Voltage :"+prevVoltage+" Previouse Capacitor :"+prevShntCap+" Previouse LocationType :"+prevLoctype);
  caseLogDto.newEntity();
  // Persists the pending changes; this is the only explicit save call in the class.
  saveChanges();
}
	
	
	/**
	 * Queries every service point on the case's premise and keeps the last one the list returns.
	 * With no service point, servicePoint_Id keeps its earlier value, which starts as null.
	 */
	private void getServicePointId() {
		
		Query<ServicePoint> spQuery = createQuery("from ServicePoint sp where sp.premise=:prem");
		spQuery.bindEntity("prem", toDoCase.getPremiseId().getEntity());
		List<ServicePoint> spList = spQuery.list();
		for(ServicePoint servicePoint : spList) {
			
			servicePoint_Id= servicePoint.getId();
		}
		
	}
	
	/**
	 * Captures current values into the shared fields so invoke can tell creation, change and no
	 * change apart.
	 */
	private void fetchPreviousValue() {
		PremiseCharacteristics premiseCharacteristics =toDoCase.getPremiseId().getEntity().getCharacteristics();
		
		 // A row matching SHNTCAP or LOCTYPE overwrites any earlier capture, so the last matching
		 // row wins.
		 for (PremiseCharacteristic premiseCharacteristic : premiseCharacteristics) {

	            if (premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()
	                    .equalsIgnoreCase("SHNTCAP")) 
	            	{
	            		premiseChar = premiseCharacteristic;
	            	 prevShntCap =  premiseCharacteristic.fetchCharacteristicValue().fetchIdCharacteristicValue().toString().trim();
	            
	            			}
	          	            if (premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()
    	                    .equalsIgnoreCase("LOCTYPE")) {
	            	
	            	locTypePremiseChar = premiseCharacteristic;
	            	 prevLoctype = premiseCharacteristic.fetchCharacteristicValue().fetchIdCharacteristicValue().toString().trim();
	            }
		 }	
		// Searches the case account's service agreements for one with service type E whose status
		// is active.
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", toDoCase.getAccountId().getEntity());
		List<ServiceAgreement> saList = saQry.list();
		 
		for(ServiceAgreement serviceAgreement : saList) {
		 
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E"))
			{
				if(serviceAgreement.getStatus().isActive())
				{
					
					Set spSet = serviceAgreement.getServicePoints().asSet(); 
					
	                // Service point characteristics are read only when the agreement has exactly
	                // one service point. With none or several, the loop stops, every service point
	                // reference stays null and every previous value stays empty, so case values
	                // take the create path.
	                if(spSet.size()==1)
	                {
	                	Iterator spIterator = spSet.iterator();
	                	 while(spIterator.hasNext()){
	                		  serviceAgreementServicePoint = (ServiceAgreementServicePoint)spIterator.next();
	                	   servicePoint = serviceAgreementServicePoint.getServicePoint();
	                	   servicePoint.getServicePointStatus();
	                	  // Characteristics are read only when the source status lookup value is
	                	  // C; any other status adds requiredServicePoint with the agreement id
	                	  // instead.
	                	  String servicePointStatus = servicePoint.getServicePointSourceStatus().getLookupValue().getId().getFieldValue().trim();
	                	  if(servicePointStatus.equalsIgnoreCase("C")) {
	                		  spChars = servicePoint.getCharacteristics();
	                		  for (ServicePointCharacteristic spChar : spChars) {
		
		// Each matching type overwrites its reference and previous value, so for a repeated type
		// the last row iterated is kept.
		if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("VOLTAGE")) 
		{
			spCharVoltage = spChar;
			prevVoltage =  spChar.fetchCharacteristicValue().fetchIdCharacteristicValue().toString().trim();
			
		}else if(spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("MTRVOLT"))
		{
			spCharMtrVoltage = spChar;
			prevMtrvolt =  spChar.fetchCharacteristicValue().fetchIdCharacteristicValue().toString().trim();
		}else if(spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("1PH/3PH"))
		{
			spCharMtrType = spChar;
			prevMtrType =  spChar.fetchCharacteristicValue().fetchIdCharacteristicValue().toString().trim();
		}
						
						
					} // for loop ends spchar
				}	else {
					addError(
							MessageRepository.requiredServicePoint(serviceAgreement.getId().getIdValue() ));
				}
	        }
	                // Returns after the single service point, leaving any remaining agreements
	                // unchecked.
	                return;
	                }
	                // only the first active electric agreement is considered
	                break;
	                
	  }
				}
		}		
		
		
	}

}
