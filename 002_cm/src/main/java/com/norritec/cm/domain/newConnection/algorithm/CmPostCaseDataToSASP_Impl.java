/*
 * Runs as a case exit-status algorithm that copies a to-do case's data onto the account's service
 * agreements, its service point, premise and account characteristics, and SA contract values.
 * setCase must supply the case before invoke. invoke then resolves the master, fixed-charge and
 * establishment SAs and the premise's service point into fields and tags each SA. It finally calls
 * retrieveAndSetCaseData, which reads those fields and routes each case characteristic by its type
 * to an entity. That method also gathers load, unit, contract demand, consumer type and solar data
 * to post contract values and, when solar rebate is Y, a three-year contract rider.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmPostCaseDataToSASP_Impl extends CmPostCaseDataToSASP_Gen implements ExitStatusAlgorithmSpot
{
	/**
	 * The case being processed; set by setCase and read by every later step, so setCase has to run
	 * before invoke.
	 */
	ToDoCase  toDoCase ;
	ServiceAgreement_Id  masterSAId;
	/**
	 * The fixed-charge SA is the only resolved id never reported when missing, so each later use
	 * of it is guarded by notNull.
	 */
	ServiceAgreement_Id  fixedChargeSAId;
	ServicePoint_Id servicePointId;
	ServiceAgreement_Id  establishmentSAId;
	/**
	 * Writes case characteristics and contract terms to entities; it is created at the start of
	 * invoke, so the private methods below rely on invoke having run first.
	 */
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;
	private static final Logger logger = LoggerFactory.getLogger(CmPostCaseDataToSASP_Impl.class);
	
	/**
	 * Starts every resolved id as null so the isNull checks in invoke report anything that was not
	 * found.
	 */
	public CmPostCaseDataToSASP_Impl(){
		toDoCase = null;
		masterSAId = null;
		fixedChargeSAId = null;
		servicePointId  = null;
		establishmentSAId = null;
	}
	@Override
	public void setCase(ToDoCase theToDoCase) {
		toDoCase = theToDoCase;		
	}

	@Override
	public void setNextCaseStatus(CaseStatus nextCaseStatus) {
		
	}

	@Override
	public void invoke() 
	{
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		CmCommonBusinessComp_Impl CommBussComp = new CmCommonBusinessComp_Impl();
	
		// Lists the account's SAs; this list feeds the master and fixed-charge lookups and is also
		// walked below to tag each SA.
		List<ServiceAgreement_Id> saIdList = postDataToEntityChar.getServiceAgreementIdList(toDoCase.getAccountId());
		if(isNull(saIdList)){	
			addError(MessageRepository.validSANotFound(toDoCase.getAccountId().toString().trim()));
		}	    
		//Get Master Service Agreement
		masterSAId = postDataToEntityChar.getEligibleSAId(saIdList, getMasterSATypeChar());
		// A master SA that cannot be picked from the list is reported as the missing required
		// value "Master Service Agreement Id".
		if(isNull(masterSAId)){
			addError(MessageRepository.requiredValues("Master Service Agreement Id"));
		}	
		//Post Load Unit with Y to Master SA-Char Type
		String loadunit = CommBussComp.getAccountCharVal(getLoadUnit(), toDoCase.getAccountId());		
		//Post Y to Master SA 						
		CommBussComp.setDataToSAChar("Y", getMasterSATypeChar(), masterSAId, getSystemDateTime().getDate());
		// A blank or whitespace-only load unit is reported as an invalid account characteristic
		// and is not posted to the master SA.
		if(isEmptyOrNull(loadunit.trim())){	
			addError(MessageRepository.invalidAccountChar("Load Unit"));
		}
		else{
			//Post Load Unit
			CommBussComp.setDataToSAChar(loadunit, getLoadUnit(), masterSAId, getSystemDateTime().getDate());
		}
		
		//Post E-Energy and NE-Non-Energy
		ServiceAgreement_Id saId=null;
		Iterator<ServiceAgreement_Id> saListItr = saIdList.iterator();
		while(saListItr.hasNext())
		{
			saId = saListItr.next();
			// Follows the SA to its SA type's service type code, trimmed; the comparison below
			// ignores case, so "e" also counts as energy.
			String serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
			if(serviceType.equalsIgnoreCase("E")){
				CommBussComp.setDataToSAChar("E", getEnergyNonEnergyChar(), saId, getSystemDateTime().getDate());
			}
			else{
				// Any service type other than E, including blank, is tagged NE, so every SA in the
				// list ends up with one of the two values.
				CommBussComp.setDataToSAChar("NE", getEnergyNonEnergyChar(), saId, getSystemDateTime().getDate());
			}
		}
		
		//FixedChargeSA
		fixedChargeSAId = postDataToEntityChar.getEligibleSAId(saIdList, getFCSATypeChar());	 //Not Checking Validation if SA not found
		//ServicePoint
		Premise premise = toDoCase.getPremiseId().getEntity();											
		// When the case's premise entity is missing, the service point is not looked up,
		// servicePointId stays null and the check below reports it.
		if(notNull(premise)){	
			servicePointId = postDataToEntityChar.getServicePointId(premise);		
		}
		else{
			logger.info("****************Premise Entity does not exists**************");
		}
		if(isNull(servicePointId)){
			addError(MessageRepository.requiredValues("Service Point Id"));
		}
		
			//Establisment SA Type
			establishmentSAId = postDataToEntityChar.getEstablishmentSA(getEstablishmentSAType().trim(), toDoCase.getAccountId());
			if(isNull(establishmentSAId)){
				addError(MessageRepository.requiredValues(" Establishment Service Agreement"));
			}
			
				//case Data to SA SP
				retrieveAndSetCaseData();	
			
	}
	
	/*
	 * Retrieve case data and set it to entity characteristics
	 */
	private void retrieveAndSetCaseData() {
		//Declare Variables to Post SA Contract value
		BigDecimal loadValue = BigDecimal.ZERO;
		// Defaults used when the case lacks the matching characteristic: zero load and demand, and
		// empty strings so the unit, consumer type and solar rebate checks do not match.
		BigDecimal contractDemand = BigDecimal.ZERO;
		String loadUnit = "";
		String typeOfConsumer = "";
		String solarRebate = "";
		String solarWaterInsDate= "";
		
		// Joins each characteristic of this case to its characteristic type; each row comes back
		// as an Object[] holding the CaseCharacteristic at index 0 and the CharacteristicType at
		// index 1.
		StringBuilder fetchCaseChar = new StringBuilder();	
		fetchCaseChar.append(" from CaseCharacteristic caseChar, CharacteristicType charType  ");
		fetchCaseChar.append(" where caseChar.id.characteristicType.id = charType.id ");
		fetchCaseChar.append(" and caseChar.id.toDoCase =:toDoCase ");
		
		Query<Object[]> getCaseChar  = createQuery(fetchCaseChar.toString());
		getCaseChar.bindEntity("toDoCase", toDoCase);
		
		// With no case characteristics nothing is posted at all, including the SA contract values
		// and the solar rider.
		if(getCaseChar.listSize()>0){									
			List<Object[]> charTypeCharValueRows = getCaseChar.list();		
			// One effective date, the system date, is used for every characteristic posted in the
			// loop.
			Date effectiveDate = getSystemDateTime().getDate();
			for(Object[]row: charTypeCharValueRows )
			{
				CaseCharacteristic caseCharacteristic = (CaseCharacteristic) row[0];
				CharacteristicType characteristicType = (CharacteristicType)row[1];

				// Each type is compared trimmed and case-insensitively against the type configured
				// in each parameter; the first matching branch wins, and types matching none are
				// skipped.
				String charType = characteristicType.getId().getIdValue().toString().trim();
				
				if(charType.trim().equalsIgnoreCase((getVoltage().getId().getIdValue().trim()))){												
					// Voltage is the only characteristic posted to the service point resolved in
					// invoke.
					postDataToEntityChar.setCaseDataToSpChar(caseCharacteristic, characteristicType, servicePointId, effectiveDate);																										
				}//end of if voltage					
				else if(charType.trim().equalsIgnoreCase((getLTHTCharType().getId().getIdValue().trim()))){													
					// The LTHTCharType value is posted as an account characteristic.
					postDataToEntityChar.setCaseDataToAccountChar(caseCharacteristic, characteristicType, toDoCase.getAccountId(), effectiveDate);
				}	//end of if LTHTCharType
				else if(charType.trim().equalsIgnoreCase((getPreConnectionDetail().getId().getIdValue().trim()))){													
					// Characteristics from here through MCBCostCharType are copied to the case's
					// premise.
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if PreConnectionDetail
				else if(charType.trim().equalsIgnoreCase((getCustomerOwned().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if customer Owned
				else if(charType.trim().equalsIgnoreCase((getPoleNumber().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if PoleNumber	
				else if(charType.trim().equalsIgnoreCase((getNameofDt().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if getNameofDt	
				else if(charType.trim().equalsIgnoreCase((getNameofSubstaion().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if getNameofSubstaion
				else if(charType.trim().equalsIgnoreCase((getMeterType().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if getMeterType
				else if(charType.trim().equalsIgnoreCase((getCTEquipment().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if getCTEquipment
				else if(charType.trim().equalsIgnoreCase((getPTEquipment().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if PTEquipment
				else if(charType.trim().equalsIgnoreCase((getSubDivision().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if SubDivision
				else if(charType.trim().equalsIgnoreCase((getUnauthorisedArea().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if UnauthorisedArea
				else if(charType.trim().equalsIgnoreCase((getSolarRebate().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
					// Solar rebate is also kept so that the rider can be decided after the loop; a
					// later row of the same type overwrites it.
					solarRebate = caseCharacteristic.getCharacteristicValue();
				}	//end of if SolarRebate
				else if(charType.trim().equalsIgnoreCase((getSolarHeaterInsCap().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if SolarHeaterInsCap
				else if(charType.trim().equalsIgnoreCase((getConsumerOwnedCap().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if ConsumerOwnedCap
				else if(charType.trim().equalsIgnoreCase((getCapRatingAgriculture().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if CapRatingAgriculture
				else if(charType.trim().equalsIgnoreCase((getCapRatingIndustrial().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if CapRatingIndustrial
				else if(charType.trim().equalsIgnoreCase((getCapInsDate().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if CapInsDate
				else if(charType.trim().equalsIgnoreCase((getGovtFlag().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if GovtFlag
				else if(charType.trim().equalsIgnoreCase((getLocationTypeChar().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if LocationTypeChar
				else if(charType.trim().equalsIgnoreCase((getIndustryType().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if IndustryType
				else if(charType.trim().equalsIgnoreCase((getMeterBoxCharType().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if MeterBoxCharType
				else if(charType.trim().equalsIgnoreCase((getLTCTCharType().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if LTCTCharType 	
				else if(charType.trim().equalsIgnoreCase((getMCBCostCharType().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, toDoCase.getPremiseId(), effectiveDate);
				}	//end of if MCBCostCharType	
				else if(charType.trim().equalsIgnoreCase((getAreaOfPremiseSqFt().getId().getIdValue().trim()))){													
					// Area, pole distance and span count go to the establishment SA resolved in
					// invoke.
					postDataToEntityChar.setCaseDataToSaChar(caseCharacteristic, characteristicType, establishmentSAId, effectiveDate);
				}	//end of if AreaOfPremiseSqFt
				else if(charType.trim().equalsIgnoreCase((getDistancePoleLengthOfWire().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToSaChar(caseCharacteristic, characteristicType, establishmentSAId, effectiveDate);
				}	//end of if DistancePoleLengthOfWire
				else if(charType.trim().equalsIgnoreCase((getNoOfSpansOfHTLTLine().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToSaChar(caseCharacteristic, characteristicType, establishmentSAId, effectiveDate);
				}	//end of if NoOfSpansOfHTLTLine		
				else if(charType.trim().equalsIgnoreCase((getTotalLoad().getId().getIdValue().trim()))){													
					// Total load is parsed from the adhoc value as a decimal and only used for
					// contract values, never posted as a characteristic.
					loadValue = new BigDecimal(caseCharacteristic.getAdhocCharacteristicValue()); 
				}	//end of if TotalLoad
				else if(charType.trim().equalsIgnoreCase((getLoadUnit().getId().getIdValue().trim()))){													
					loadUnit = caseCharacteristic.getCharacteristicValue(); 
					//Not Posting this char to any of the entity
				}	
				else if(charType.trim().equalsIgnoreCase((getContractDemand().getId().getIdValue().trim()))){													
					postDataToEntityChar.setCaseDataToAccountChar(caseCharacteristic, characteristicType, toDoCase.getAccountId(), effectiveDate);
					// Contract demand is both posted to the account and parsed for the contract
					// values posted after the loop.
					contractDemand = new BigDecimal(caseCharacteristic.getAdhocCharacteristicValue());
				}	//end of if ContractDemand
				else if(charType.trim().equalsIgnoreCase((getTypeOfConsumerCategory().getId().getIdValue().trim()))){													
					// Held only to decide whether the HT contract values are posted.
					typeOfConsumer = caseCharacteristic.getCharacteristicValue();
				}	//end of if TypeOfConsumer
				else if(charType.trim().equalsIgnoreCase((getSolarHeaterInsDate().getId().getIdValue().trim()))){													
					// The installation date is kept as raw text and only parsed in
					// postSolarRebateToSA.
					solarWaterInsDate = caseCharacteristic.getAdhocCharacteristicValue();
				}	//end of if solarWaterInsDate	
				
			}//end of for loop
			
				//Post SA Contract Value
				setContractValue(loadValue, loadUnit);							
				//Post Contract Demand to Master SA and Fixed Charge SA
				postDataToEntityChar.createSAContractValues(masterSAId.getEntity(), getContractDemandBillFactor() , ContractTermTypeLookup.constants.CONTRACT_VALUE, contractDemand, getSystemDateTime().getDate());
				// Contract demand is posted under the contract demand bill factor, effective at
				// the system date, to the master SA and, when one was found, to the fixed-charge
				// SA.
				if(notNull(fixedChargeSAId)){ //Not Checking Validation if SA not found so have to check not null here
					postDataToEntityChar.createSAContractValues(fixedChargeSAId.getEntity(), getContractDemandBillFactor() , ContractTermTypeLookup.constants.CONTRACT_VALUE, contractDemand, getSystemDateTime().getDate());
				}								
				//Post Number of Peak Load Hours and Utility Allowable Dispensation
				if(typeOfConsumer.trim().equalsIgnoreCase("HT")){
					// For consumer type HT only, the master SA also gets the configured peak load
					// hours value and the utility dispensation value; the latter is scaled by
					// movePointLeft(2), so a parameter of 15 is posted as 0.15.
					postDataToEntityChar.createSAContractValues(masterSAId.getEntity(), getNumPeakLoadHrsBillFactor() , ContractTermTypeLookup.constants.CONTRACT_VALUE, getNumPeakLoadHrsValue(), getSystemDateTime().getDate());
					postDataToEntityChar.createSAContractValues(masterSAId.getEntity(), getUtilityAlwDispensationBillFactor() , ContractTermTypeLookup.constants.CONTRACT_VALUE, getUtilityAlwDispensationValue().movePointLeft(2), getSystemDateTime().getDate());
				}
				else{
					logger.info(":::::::::::Type of Consumer Category is other than HT");
				}
					
				//Post Solar Rebate
				if(solarRebate.equalsIgnoreCase("Y")){
					postSolarRebateToSA(solarWaterInsDate);
				}
				else{
					logger.info(":::::::::::Solar Rebate char type value is NO");
				}//end of if solarRebate 
		}	//end of if getcasechar check
		
	}
	/*
	 * Method to post contract value to master and fixed charge SA
	 */
	private void setContractValue(BigDecimal loadValue, String loadUnit) {
		
		// Exactly one of the three holds the load, chosen by unit: loadValue 10 with unit "kva"
		// gives KW 0, KVA 10, BHP 0. An unknown or empty unit leaves all three at zero, and all
		// three are still posted.
		BigDecimal loadKW=BigDecimal.ZERO;
		BigDecimal loadKVA=BigDecimal.ZERO;
		BigDecimal loadBHP=BigDecimal.ZERO;
		
		if(loadUnit.trim().equalsIgnoreCase("KW")){
			loadKW = loadValue;									
		}
		else if(loadUnit.trim().equalsIgnoreCase("KVA")){
			loadKVA = loadValue;									
		}
		else if(loadUnit.trim().equalsIgnoreCase("BHP")){
			loadBHP = loadValue;									
		}
		// The master SA always gets the three values; the fixed-charge SA gets them only if it was
		// resolved.
		setSAContractValue(masterSAId, loadKW, loadKVA, loadBHP);
		if(notNull(fixedChargeSAId)){ //Not Checking Validation if SA not found so have to check not null here
			setSAContractValue(fixedChargeSAId, loadKW, loadKVA, loadBHP);
		}
						
	}
	/*
	 * Post contract values for the KW, KVA and BHP contract value bill factors to the given SA
	 */
	private void setSAContractValue(ServiceAgreement_Id serviceAgreement_Id, BigDecimal loadKW, BigDecimal loadKVA, BigDecimal loadBHP) {
		
		// Unlike contract demand, these load values are effective from the SA's own start date
		// rather than the system date.
		Date saStartDate = serviceAgreement_Id.getEntity().getStartDate();
		postDataToEntityChar.createSAContractValues(serviceAgreement_Id.getEntity(), getContractValueBillFactorKW() , ContractTermTypeLookup.constants.CONTRACT_VALUE, loadKW, saStartDate);
		postDataToEntityChar.createSAContractValues(serviceAgreement_Id.getEntity(), getContractValueBillFactorKVA() , ContractTermTypeLookup.constants.CONTRACT_VALUE, loadKVA, saStartDate);
		postDataToEntityChar.createSAContractValues(serviceAgreement_Id.getEntity(), getContractValueBillFactorBHP() , ContractTermTypeLookup.constants.CONTRACT_VALUE, loadBHP, saStartDate);
		
	}
	/*
	 * Post solar rebate by creating contract rider
	 */
	private void postSolarRebateToSA(String date) {
		//Searching for valid solar Water installation date in format dd-MM-yyyy 
		DateFormat dateformat = new DateFormat("dd-MM-yyyy");		
	
	  // A date that does not match dd-MM-yyyy is logged and reported as an error, and no rider is
	  // created.
	  if(Date.isValidDateString(date, dateformat)){	
			try{
				//If solar water installation date is valid 
				Date startDate = Date.fromString(date, dateformat);
				// Subtracting 24*60*60*1000 ms removes one day, so the rider ends on the day
				// before the third anniversary of the installation date.
				Date endDate = startDate.addYears(3).subtract(new TimeInterval(24L * 60 * 60 * 1000));
					
				//Post Solar Rebate rider in account contract rider				
				postDataToEntityChar.createSAContractRiders(masterSAId.getEntity(), getContractRiderBillFactor() , ContractTermTypeLookup.constants.CONTRACT_RIDER, startDate, endDate);
					
			}
			catch(Exception e){
				// Any exception while building the dates or creating the rider is only logged with
				// its message, not reported as a case error.
				logger.error(new StringBuilder().append("::::::::::::").append(e.getMessage()).toString());
				
			}												
				
		}
		else{							
			logger.info(":::::::::::Invalid Solar Water Installation Date."+"Format should be 'dd-MM-yyyy'.");		
			addError(MessageRepository.invalidDateFormat(" 'dd-MM-yyyy'"));			
		}			
		
	}
}
