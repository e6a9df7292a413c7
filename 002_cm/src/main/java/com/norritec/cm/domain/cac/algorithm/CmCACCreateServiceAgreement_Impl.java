/*
 * Creates a service point, a master service agreement and a sub agreement for a case's premise and
 * account when the case enters a status. invoke first gathers applied load, voltage, usage type
 * and consumer category from the case characteristics, and the billing option from a premise
 * characteristic, into instance fields. It checks those fields, then walks characteristic-type
 * configuration to pick a master SA type whose load, voltage, usage or billing-option criteria fit
 * them. The helpers read these shared fields rather than parameters, so setCase must run before
 * invoke. Problems are reported through addError, and saveChanges is called at the end.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeSpType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

/**
 * Case enter-status algorithm that selects the master SA type from the case
 * characteristics and creates the service point, master SA and sub SA.
 */
public class CmCACCreateServiceAgreement_Impl extends
		CmCACCreateServiceAgreement_Gen implements
		EnterStatusAlgorithmSpot {
	/**
	 * To Do Case reference.
	 */
	ToDoCase toDoCase = null;
	
	/**
	 * ServiceAgreement_DTO reference.
	 */
	ServiceAgreement_DTO serviceAgreement_DTO = null;
	
	/**
	 * ServiceAgreement reference.
	 */
	ServiceAgreement masterSA = null;
	
	/**
	 * ServicePoint reference.
	 */
	ServicePoint servicePoint = null;
	
	/**
	 * ServiceAgreementRelationship reference.
	 */
	ServiceAgreementRelationship saRelationship = null;
	
	/**
	 * Master SA Type.
	 */
	String masterSaType = null;
	
	/**
	 * Applied Load reference.
	 */
	BigDecimal apLoad = BigDecimal.ZERO;
	
	/**
	 * Voltage Value.
	 */
	String voltage = "";
	
	/**
	 * Usage Type.
	 */
	String usageType = "";
	
	/**
	 * Billing Option.
	 */	
	String billingOption = "";
	
	/**
	 * Type of Consumer Category.
	 */
	String typeOfConsumerCat = "";
	
	/**logger*/
	private static final Logger logger = LoggerFactory
			.getLogger(CmCACCreateServiceAgreement_Impl.class);
	
	/**
	 * CmPostCaseCharToEntityCharBusinessComp_Impl reference.
	 */
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;
	
	/**
	 * CmCommonBusinessComp_Impl reference.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;

	/**
	 * None of the three status-spot getters supplies a value; each returns null.
	 */
	@Override
	public String getNextCaseStatus() {

		// Next Case status.
		return null;
	}

	@Override
	public String getNextTransCondition() {

		// Next case status Transition.
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {

		// Case Status Auto transition.
		return null;
	}

	/**
	 * invoke reads this case's characteristics, premise id and account id, so it must be set
	 * before invoke is called.
	 */
	public void setCase(ToDoCase toDoCase) {

		// To Do case reference.
		this.toDoCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {
		
		
		// post case char to entity char
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		// Both helper components are created fresh on each invoke. getCaseCharData uses
		// commomBusinessComp, so this creation must come before that call.
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		
		// get case char Applied Load and Voltage, UsageType, Consumer Category
		getCaseCharData(toDoCase);
		
		//get prem char Billing option
		billingOption = commomBusinessComp.getPremiseCharVal(getOptionalKVAHChar(), toDoCase.getPremiseId());
		
		// Validate all case char data
		validateCaseCharData();
		
		// fetch Master SA Type.
		masterSaType = fetchValidSATypeCode(typeOfConsumerCat);
		
		// Validate MasterSA Type
		if (!isBlankOrNull(masterSaType)) {
			// If the SA type lists several SP types, the loop keeps the last one iterated. If the
			// SA type has no SP types or does not exist, spType stays null and the SP-type error
			// below is added as well.
			String spType = null;
			ServiceAgreementType_Id saType_Id = new ServiceAgreementType_Id(
					getCisDiv(), masterSaType);
			if (notNull(saType_Id.getEntity())) {
				Iterator itr = saType_Id.getEntity().getSpTypes().iterator();
				while (itr.hasNext()) {
					ServiceAgreementTypeSpType saspType = (ServiceAgreementTypeSpType) itr
							.next();
					spType = saspType.fetchIdSpType().getId().getIdValue()
							.toString().trim();
				}
			} else {
				addError(MessageRepository.requiredValues("SA Type :"
						+ masterSaType));
			}
			// Validate SP Type was found for the Master SA Type
			if (notNull(spType)) {
			    // CM Common BC to post SP from case char
		        servicePoint = postDataToEntityChar
		                    .createServicePoint(spType, toDoCase.getPremiseId());
		            
		        // The service point must already exist here because its id is half of the
		        // operation-area key. The field service class and operational area are fixed
		        // codes.
		        FieldServiceClass_Id fieldServiceClass_Id = new FieldServiceClass_Id("HARSC");
		        ServicePointOperationArea_Id servicePointOperationArea_Id = new ServicePointOperationArea_Id(
		                servicePoint.getId(), fieldServiceClass_Id);
		            
		        OperationalArea_Id operationalArea_Id = new OperationalArea_Id("HAR-OPS");
		        setOperationArea(servicePointOperationArea_Id, operationalArea_Id);
		        
				// prepare and save ServiceAgreement_DTO.
				serviceAgreement_DTO = postDataToEntityChar
						.createServiceAgreementDTO(masterSaType,
								toDoCase.getAccountId(), toDoCase.getPremiseId());

				// prepare and save ServiceAgreement.
				masterSA = postDataToEntityChar.serviceAgreementCreation(
						serviceAgreement_DTO, servicePoint);

				// prepare SA Relationship.
				saRelationship = postDataToEntityChar.createSARelationship(
						masterSA, getSARelationshipType(),
						getServiceProviderName());

				// Create Sub SA
				postDataToEntityChar.createSubServiceAgreement(saRelationship);

			} else {
				addError(MessageRepository.requiredValues("SP Type for "
						+ masterSaType));
			}

		} else {
			// This branch is reached when no candidate value met its criteria and no NA value came
			// first, so fetchValidSATypeCode returned an empty string.
			addError(MessageRepository.invalidEntity("Master SA Type"));
		}
		// save the changes
		saveChanges();
	}

	/**
	 * Fetch Applied Load , usageType and voltage range, consumer category and store in class variables
	 * @param toDoCase
	 */
	private void getCaseCharData(ToDoCase toDoCase) {
		
		// Every case characteristic is scanned and matched by trimmed, case-insensitive type code
		// against four soft-parameter types. When one type appears more than once, the last one
		// iterated overwrites the field.
		Iterator caseIterator = toDoCase.getCharacteristics().asSet()
				.iterator();
		while (caseIterator.hasNext()) {
			CaseCharacteristic caseChar = (CaseCharacteristic) caseIterator
					.next();
			String caseCharType = caseChar.fetchIdCharacteristicType().getId()
					.getIdValue().toString().trim();

			if (caseCharType.trim().equalsIgnoreCase(
					getAppliedLoadChar().getId().getIdValue().trim())) {
				
				// The applied-load value must parse as a decimal for the BigDecimal constructor.
				// The field's default of zero is what validateCaseCharData treats as missing.
				apLoad = new BigDecimal(commomBusinessComp.getCharTypeVal(
						caseChar, getAppliedLoadChar()));

			} else if (caseCharType
					.trim()
					.equalsIgnoreCase(
							getVoltageChar().getId().getIdValue().trim())) {
				
				voltage = commomBusinessComp.getCharTypeVal(caseChar,
						getVoltageChar());

			} else if (caseCharType.trim().equalsIgnoreCase(
					getUsageTypeChar().getId().getIdValue().trim())) {
				
				usageType = commomBusinessComp.getCharTypeVal(caseChar,
						getUsageTypeChar());

			} else if (caseCharType.trim().equalsIgnoreCase(
					getTypeOfConsumerCategory().getId().getIdValue().trim())) {
				
				typeOfConsumerCat = commomBusinessComp.getCharTypeVal(caseChar,
						getTypeOfConsumerCategory());
			}
		}
	}

	/**
	 * validate case char values
	 */
	private void validateCaseCharData() {
		
		//Validate Applied Load
		if(apLoad.compareTo(BigDecimal.ZERO) == 0){
			// Because apLoad starts at zero, a load characteristic whose value is 0 is reported as
			// missing, the same as an absent one.
			addError(MessageRepository.missingCaseChar("Load"));
		}
		
		//Validate Voltage
		if(isEmptyOrNull(voltage)){
			addError(MessageRepository.missingCaseChar("Voltage"));
		}
		
		//Validate usageType
		if(isEmptyOrNull(usageType)){
			addError(MessageRepository.missingCaseChar("UsageType"));
		}
		
		//Validate billingOption
		if(isEmptyOrNull(billingOption)){
			addError(MessageRepository.missingPremiseChar("BillingOption"));
		}
		
		//Validate TypeOfConsumerCat
		if(isEmptyOrNull(typeOfConsumerCat)){
			addError(MessageRepository.missingCaseChar("Consumer Category"));
		}
		
		// LT caps the load at 50: a load of 50 passes, while 50.5 adds invalidTconLT.
		if(typeOfConsumerCat.equalsIgnoreCase("LT") && apLoad.compareTo(new BigDecimal("50")) > 0 ){
			addError(MessageRepository.invalidTconLT());
		}
				
		// For RAIL, unless the usage type is DMRCTL, the case voltage must equal one entry of the
		// soft-parameter list. For example, with list 11,33 a voltage of 33.0 passes because
		// compareTo ignores scale, while 22 adds the error.
		if(typeOfConsumerCat.equalsIgnoreCase("RAIL") && !usageType.equalsIgnoreCase("DMRCTL")){
			if(notExistInVoltageRange(new BigDecimal(voltage),getVoltageRangeDMRCTL().trim())){
				addError(MessageRepository.invalidTconAndUsgtype("RAIL","DMRCTL",getVoltageRangeDMRCTL().trim()));
			}
		}
		
		// HT applies the same rule, with the ASFRM exemption and the list from soft parameter 0.
		if(typeOfConsumerCat.equalsIgnoreCase("HT") && !usageType.equalsIgnoreCase("ASFRM")){
			if(notExistInVoltageRange(new BigDecimal(voltage),getVoltageRangeASFRM().trim())){
				addError(MessageRepository.invalidTconAndUsgtype("HT","ASFRM",getVoltageRangeASFRM().trim()));
			}
		}
	}
	
	/**
	 * Find the master SA type whose criteria match the case data for the consumer category.
	 * @param typeOfConsumer
	 * @return master SA type code, or empty if none matches
	 */
	private String fetchValidSATypeCode(String typeOfConsumer) {

		// This stays empty when no candidate matches, which invoke reports as an invalid master SA
		// type.
		String masterSATypeCode = "";

		// The consumer category value is itself used as a characteristic type code. Each of its
		// values names a candidate master SA type, tried in the order getValues returns them, and
		// the first match wins.
		CharacteristicType characteristicType = getCharEntity(typeOfConsumer);
		Iterator charTypeItr = characteristicType.getValues().iterator();
		while (charTypeItr.hasNext()) {

			// These criteria are reset for each candidate, so values from an earlier candidate
			// never carry over to the next one.
			String[] loadRangeValues = null;

			String voltageRangeValues = "";

			String usageTypeDescVal = "";

			String optTypeKVAHDescVal = "";

			CharacteristicValue parentCharTypeVal = (CharacteristicValue) charTypeItr
					.next();

			String parentCharVal = parentCharTypeVal.fetchIdCharacteristicValue()
					.trim();

			// An NA value ends the search at once, so values iterated after it are never tried.
			if (parentCharVal.equalsIgnoreCase("NA")) {

				// value NA: its description is taken as the master SA type without criteria
				masterSATypeCode = parentCharTypeVal.fetchLanguageEntity()
						.getDescription().trim();
				break;
			}

			// Each non-NA value is again a characteristic type code whose values hold the
			// criteria. A value id equal to one of the soft-parameter type codes decides which
			// criterion its description fills.
			CharacteristicType childCharType = getCharEntity(parentCharVal);

			Set<CharacteristicValue> childCharValues = childCharType.getValues()
					.asSet();
			Iterator charValItr = childCharValues.iterator();
			while (charValItr.hasNext()) {
				CharacteristicValue characteristicValue = (CharacteristicValue) charValItr
						.next();

				String childCharVal = characteristicValue
						.fetchIdCharacteristicValue().trim();
				String childCharValDesc = characteristicValue
						.fetchLanguageEntity().getDescription().trim();

				if (childCharVal.equalsIgnoreCase(getAppliedLoadChar().getId()
						.getIdValue().trim())) {
					// Load descriptions are split on '-', so '20-50' gives two bounds and '5'
					// gives one. Because '-' is the separator, a bound cannot be negative.
					loadRangeValues = childCharValDesc.split("-");

				} else if (childCharVal.equalsIgnoreCase(getVoltageChar()
						.getId().getIdValue().trim())) {
					voltageRangeValues = childCharValDesc;

				} else if (childCharVal.equalsIgnoreCase(getUsageTypeChar()
						.getId().getIdValue().trim())) {
					usageTypeDescVal = childCharValDesc;

				} else if (childCharVal.equalsIgnoreCase(getOptionalKVAHChar()
						.getId().getIdValue().trim())) {
					optTypeKVAHDescVal = childCharValDesc;
				}
			}
			
			boolean saTypeFlg = false;
			
			saTypeFlg = checkCriteria(typeOfConsumer,loadRangeValues,voltageRangeValues,optTypeKVAHDescVal,usageTypeDescVal);
			if (saTypeFlg) {
				 masterSATypeCode = parentCharTypeVal.fetchLanguageEntity()
						.getDescription().trim();
				break;
			} 
		}
		return masterSATypeCode;
	}

	/**
	 * validate load is in range
	 * @param loadRangeValues
	 * @return
	 */
	private boolean loadBasedSelectionCriteria(String[] loadRangeValues) {
		// Two bounds form a half-open range, lower exclusive and upper inclusive. With '20-50', a
		// load of 20 fails and a load of 50 passes.
		if (loadRangeValues.length == 2) {
			
			if(!CommonUtils.isIntegerOrDecimal(loadRangeValues[0]) || !CommonUtils.isIntegerOrDecimal(loadRangeValues[1])) {
				logger.info("::::::::::::::Invalid load range values of characteristic type description.");
				addError(MessageRepository.invalidIntegerRange("load"));
			}
			
			else if (apLoad.compareTo(new BigDecimal(loadRangeValues[0])) > 0
					&& apLoad
							.compareTo(new BigDecimal(loadRangeValues[1])) <= 0) {
				return true;
			}
		} else if (loadRangeValues.length == 1) {
			// A single value requires an exact numeric match: '5' accepts a load of 5 or 5.00
			// only.
			if(!CommonUtils.isIntegerOrDecimal(loadRangeValues[0])) {
				addError(MessageRepository.invalidIntegerRange("load"));
			}
			else if (apLoad.compareTo(new BigDecimal(loadRangeValues[0])) == 0) {
				return true;
			}

		}
		// Any other split length, such as '1-2-3', gives false. So does a non-numeric bound, after
		// its error has been added.
		return false;
	}

	/**
	 * checking different criteria with db lookup value for different consumer category type
	 * @param typeOfConsumerCat
	 * @param loadRangeValues
	 * @param voltageRangeValues
	 * @param optTypeKVAHDescVal
	 * @param usageTypeDescVal
	 * @return
	 */
	private boolean checkCriteria(String typeOfConsumerCat,
			String[] loadRangeValues, 
			String voltageRangeValues,
			String optTypeKVAHDescVal,
			String usageTypeDescVal) {
		
		// AGRI and the low-load LT and NDS branches match on the load range. They return false
		// when the candidate has no load criterion.
		if (typeOfConsumerCat.equalsIgnoreCase("AGRI")) {
			
			if(notNull(loadRangeValues)){
				return loadBasedSelectionCriteria(loadRangeValues);
			}
			
			
		} else if (typeOfConsumerCat.equalsIgnoreCase("BULK")) {
			
			if(notBlank(voltageRangeValues) && existInVoltageRange(new BigDecimal(voltage), voltageRangeValues)){
				return true;
			}
			
			
		} else if (typeOfConsumerCat.equalsIgnoreCase("DS")) {
			// DS, LT with a load over 20 up to 50, and NDS over 50 match when the premise billing
			// option equals the candidate's KVAH description, ignoring case.
			if(billingOption.equalsIgnoreCase(optTypeKVAHDescVal)){
				return true;
			}
			
			
		} else if (typeOfConsumerCat.equalsIgnoreCase("HT")
				&& usageType.equalsIgnoreCase(usageTypeDescVal)) {
			
			// For HT and RAIL, a matching usage type selects the candidate whatever the voltage.
			// Otherwise, the case voltage must appear in the candidate's comma-separated list.
			return true;

		} else if (typeOfConsumerCat.equalsIgnoreCase("HT")
				&& !usageType.equalsIgnoreCase(usageTypeDescVal)) {
			
			if(notBlank(voltageRangeValues) && existInVoltageRange(new BigDecimal(voltage), voltageRangeValues)){
				return true;
			}
			
			
		} else if (typeOfConsumerCat.equalsIgnoreCase("LT")
				&& (apLoad.doubleValue() > 20 && apLoad.doubleValue() <= 50)) {
			
			// Example: LT with a load of 30 uses this billing-option check, and a load of 12 uses
			// the load range instead. A load above 50 reaches no LT branch and returns false.
			if(billingOption.equalsIgnoreCase(optTypeKVAHDescVal)){
				return true;
			}
			
			
		} else if (typeOfConsumerCat.equalsIgnoreCase("LT")
				&& apLoad.doubleValue() <= 20) {
			
			if(notNull(loadRangeValues)){
				return loadBasedSelectionCriteria(loadRangeValues);
			}
			
			
		} else if (typeOfConsumerCat.equalsIgnoreCase("NDS")
				&& apLoad.doubleValue() > 50) {
			if(billingOption.equalsIgnoreCase(optTypeKVAHDescVal)){
				return true;
			}
			
			
		} else if (typeOfConsumerCat.equalsIgnoreCase("NDS") 
				&& apLoad.doubleValue() <= 50) {
			
			if(notNull(loadRangeValues)){
				return loadBasedSelectionCriteria(loadRangeValues);
			}
			
			
		} else if (typeOfConsumerCat.equalsIgnoreCase("RAIL")
				&& usageType.equalsIgnoreCase(usageTypeDescVal)) {
			return true;

		} else if (typeOfConsumerCat.equalsIgnoreCase("RAIL") 
				&& !usageType.equalsIgnoreCase(usageTypeDescVal)) {
			
			if(notBlank(voltageRangeValues) && existInVoltageRange(new BigDecimal(voltage), voltageRangeValues)){
				return true;
			}
			
		}
		// Any category not named above, and any branch whose criterion fails, ends here.
		return false;
	}
	
	/**
	 * Get CharType Entity.	 
	 * @param charCodeVal
	 * @return CharTypeEntity
	 */
	private CharacteristicType getCharEntity(String charCodeVal) {
		// Returns null when no characteristic type has this code, after adding a requiredValues
		// error.
		CharacteristicType characteristicType = null;
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
				charCodeVal);
		if (notNull(characteristicType_Id.getEntity())) {
			characteristicType = characteristicType_Id.getEntity();

		} else {
			addError(MessageRepository.requiredValues("Charcateristic Type: "
					+ charCodeVal));
		}
		return characteristicType;
	}
	
	/**
	 * validate voltage not exist in voltage range.
	 * @param currentvoltage
	 * @param voltageRange
	 * @return
	 */
	private boolean notExistInVoltageRange(BigDecimal currentvoltage,
			String voltageRange) {

		// Entries are compared numerically with compareTo, so '33' equals 33.0. A non-numeric
		// entry adds an error and is skipped while the scan continues.
		String[] voltage = voltageRange.split(",");

		for (int i = 0; i < voltage.length; i++) {

			if(CommonUtils.isIntegerOrDecimal(voltage[i])) {

				if (currentvoltage.compareTo(new BigDecimal(voltage[i])) == 0) {
					return false;
				}
			}
			else {
				addError(MessageRepository.invalidIntegerRange("voltage"));
			}

		}
		// Returns true only when no numeric entry equals the voltage, including when every entry
		// was non-numeric.
		return true;
	}
	
	/**
	 * Validate voltage exists in range
	 * @param currentvoltage
	 * @param voltageRange
	 * @return
	 */
	private boolean existInVoltageRange(BigDecimal currentvoltage,
			String voltageRange) {
		
		
		// This mirrors notExistInVoltageRange but stops with true at the first equal entry.
		String[] voltage = voltageRange.split(",");
		
		for (int i = 0; i < voltage.length; i++) {

			if(CommonUtils.isIntegerOrDecimal(voltage[i])) {

				if(currentvoltage.compareTo(new BigDecimal(voltage[i])) == 0){
					return true;
				}
			}
			else {
				addError(MessageRepository.invalidIntegerRange("voltage"));
			}
			
		}
		// Returns false when no entry matched; each non-numeric entry has already added an error.
		return false;
	}
	
	/**
	 * create Service Point Operation area.
	 * @param servicePointOperationArea_Id
	 * @param operationalArea_Id
	 */
	void setOperationArea(ServicePointOperationArea_Id servicePointOperationArea_Id, OperationalArea_Id operationalArea_Id)
	    {
	        // The DTO carries the composite id (service point and field service class) and the
	        // operational area, and newEntity then adds the row.
	        ServicePointOperationArea_DTO servicePointOperationArea_DTO = new ServicePointOperationArea_DTO();
	        servicePointOperationArea_DTO.setId(servicePointOperationArea_Id);
	        servicePointOperationArea_DTO.setOperationsAreaId(operationalArea_Id);

	        servicePointOperationArea_DTO.newEntity();
	    }
}
