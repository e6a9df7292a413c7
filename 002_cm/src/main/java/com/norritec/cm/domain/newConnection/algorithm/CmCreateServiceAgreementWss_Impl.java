package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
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
 * Case type exit status algorithm.
 * 
 * Create SA for WSS.
 */
public class CmCreateServiceAgreementWss_Impl extends CmCreateServiceAgreementWss_Gen implements ExitStatusAlgorithmSpot {

	/**
	 * These defaults stand when the case has no matching characteristic. A zero load or an empty
	 * category is then caught by validateCaseCharData.
	 */
	ToDoCase toDoCase = null;
	ServiceAgreement_DTO serviceAgreement_DTO = null;
	ServiceAgreement masterSA = null;
	ServicePoint servicePoint = null;
	ServiceAgreementRelationship saRelationship = null;
	String masterSaType = null;
	BigDecimal apLoad  = BigDecimal.ZERO;
	String voltage = "";
	String usageType = "";
	String billingOption = "";
	String typeOfConsumerCat = "";

	private static final Logger logger = LoggerFactory.getLogger(CmCreateServiceAgreement_Impl.class);
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;
	CmCommonBusinessComp_Impl commomBusinessComp;
	
	/**
	 * {@inheritDoc}
	 */
	public void setCase(ToDoCase paramToDoCase) {
		// The case must be set before invoke, which reads its characteristics, premise and
		// account.
		toDoCase = paramToDoCase;

	}

	/**
	 * {@inheritDoc}
	 */
	public void setNextCaseStatus(CaseStatus paramCaseStatus) {

	}

	/**
	 * {@inheritDoc}
	 */
	public void invoke() {
		
		// The helpers are created on every invocation, before getCaseCharData, which uses
		// commomBusinessComp.
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		// The case characteristics must be read before validation and before the SA type lookup,
		// since both use apLoad, voltage and typeOfConsumerCat.
		getCaseCharData(toDoCase);
		validateCaseCharData(); 
		//Get valid SA Type code from entity char 
		masterSaType = fetchValidSATypeCode(this.typeOfConsumerCat);
		// An empty code means that no candidate value for the category matched.
		if (!isBlankOrNull(masterSaType)) {
			String spType = null;
			//Deriving SP Type for the SA Type of Type of Consumer Category
			ServiceAgreementType_Id saType_Id = new ServiceAgreementType_Id(getCisDiv(), this.masterSaType);
			if(notNull(saType_Id.getEntity())) {
				// If the SA type lists several SP types, spType keeps the last one the iterator
				// returns.
				Iterator itr = saType_Id.getEntity().getSpTypes().iterator();
				ServiceAgreementTypeSpType saspType;
				while (itr.hasNext()) {
					saspType = (ServiceAgreementTypeSpType) itr.next();
					spType = saspType.fetchIdSpType().getId().getIdValue().toString().trim();
				}
			}else {
				addError(MessageRepository.requiredValues("SA Type :" + this.masterSaType));
			} 
			if(notNull(spType)) {
				// The SP is created first because its id keys the operation area record and the
				// master SA is created with it.
				servicePoint = postDataToEntityChar.createServicePoint(spType, toDoCase.getPremiseId());
				//setting op. area class to Entity servicePointOperationArea_DTO
				FieldServiceClass_Id fieldServiceClass_Id = new FieldServiceClass_Id("HARSC");
				ServicePointOperationArea_Id servicePointOperationArea_Id = new ServicePointOperationArea_Id(servicePoint.getId(), fieldServiceClass_Id);
				OperationalArea_Id operationalArea_Id = new OperationalArea_Id("HAR-OPS");
				setOperationArea(servicePointOperationArea_Id, operationalArea_Id);
				//Creation of masterSA
				serviceAgreement_DTO = postDataToEntityChar.createServiceAgreementDTO(this.masterSaType, toDoCase.getAccountId(),toDoCase.getPremiseId());
				masterSA = postDataToEntityChar.serviceAgreementCreation(serviceAgreement_DTO,servicePoint);
				// The relationship needs the created master SA, and the sub SA is built from the
				// relationship, so these calls keep this order.
				saRelationship = postDataToEntityChar.createSARelationship(masterSA,getSARelationshipType(),getServiceProviderName());
				postDataToEntityChar.createSubServiceAgreement(saRelationship); 
			}else {
				addError(MessageRepository.requiredValues("SP Type for "+masterSaType));
			}
		} else {
			addError(MessageRepository.invalidEntity("Master SA Type"));
		}
	}
	
	/**
	 * This method is used for validating case characteristics data. 
	 * Validating Load value, Consumer category value and validating consumer category value for LT.
	 */
	private void validateCaseCharData() {
		// A load of exactly zero counts as absent, since zero is the default when no load
		// characteristic was read.
		if(this.apLoad.compareTo(BigDecimal.ZERO) == 0) {
			this.addError(MessageRepository.missingCaseChar("Load"));
		}
		if(isEmptyOrNull(this.typeOfConsumerCat)) {
			this.addError(MessageRepository.missingCaseChar("Consumer Category"));
		}
		// LT loads may not exceed 50: a load of 50 passes, 50.5 is rejected.
		if(this.typeOfConsumerCat.equalsIgnoreCase("LT")) {
			if(this.apLoad.compareTo(new BigDecimal("50")) > 0) {
				this.addError(MessageRepository.invalidTconLT());
			}
		}
	}

	/**
	 * This method is used to get required characteristic value from case characteristic. This method fetches load, voltage and consumer category from case characteristic.
	 * @param toDoCase
	 * 
	 */
	private void getCaseCharData(ToDoCase toDoCase) {

		// Each characteristic is matched by type code against the three configured types, ignoring
		// case and surrounding blanks. Other types are skipped, and if a type occurs twice the
		// last one read wins.
		Iterator caseIterator = toDoCase.getCharacteristics().asSet().iterator();
		 CaseCharacteristic caseChar;

		while (caseIterator.hasNext()) {

			caseChar = (CaseCharacteristic)caseIterator.next();
			String caseCharType = caseChar.fetchIdCharacteristicType().getId().getIdValue().toString().trim();
			if(caseCharType.trim().equalsIgnoreCase(getAppliedLoadChar().getId().getIdValue().trim())) {
				// The load value must be numeric, or the BigDecimal constructor throws.
				this.apLoad = new BigDecimal(commomBusinessComp.getCharTypeVal(caseChar, getAppliedLoadChar()));
				continue;
			}
			if(caseCharType.trim().equalsIgnoreCase(getVoltageChar().getId().getIdValue().trim())) {
				this.voltage = commomBusinessComp.getCharTypeVal(caseChar, getVoltageChar());
				continue;
			}
			if(caseCharType.trim().equalsIgnoreCase(getTypeOfConsumerCategory().getId().getIdValue().trim())) {
				this.typeOfConsumerCat = commomBusinessComp.getCharTypeVal(caseChar, getTypeOfConsumerCategory());
				continue;
			}
		}
	}
	
	/**
	 * This method is used to fetch SA Type and validate SA Type based on characteristic Applied Load, Voltage Range and Consumer Category.
	 * @param typeOfConsumer
	 * @return masterSATypeCode
	 * 
	 */
	private String fetchValidSATypeCode(String typeOfConsumer) {
		
		String masterSATypeCode = "";
		// The category value names a characteristic type whose values are the candidate master SA
		// types. Each value code names a further type holding the ranges, and each description
		// holds the SA type code.
		CharacteristicType characteristicType = getCharEntity(typeOfConsumer);
		Iterator charTypeItr = characteristicType.getValues().iterator();
		
		while (charTypeItr.hasNext()) {
			String[] loadRangeValues = null;
			String voltageRangeValues = "";
			CharacteristicValue parentCharTypeVal = (CharacteristicValue) charTypeItr.next();
			String parentCharVal = parentCharTypeVal.fetchIdCharacteristicValue().trim();
			/**
			 * This block is used to fetch Masters SA type, which has characteristic value 'NA' 
			 * in which there is no any range to validate.
			 */
			if(parentCharVal.equalsIgnoreCase("NA")) {
				// A value coded NA is taken at once with no range check, so its place in iteration
				// order decides whether later candidates are tried.
				masterSATypeCode = parentCharTypeVal.fetchLanguageEntity().getDescription().trim();
				break;
			}
			CharacteristicType childCharType = getCharEntity(parentCharVal);
			
			/**
			 * This block is used to get required characteristic range values which are used to validate with case characteristics data. 
			 */
			Set<CharacteristicValue> childCharValues = childCharType.getValues().asSet();
			Iterator charValItr = childCharValues.iterator();
			
			while (charValItr.hasNext()) {
				CharacteristicValue characteristicValue = (CharacteristicValue) charValItr.next();
				String childCharVal = characteristicValue.fetchIdCharacteristicValue().trim();
				String childCharValDesc = characteristicValue.fetchLanguageEntity().getDescription().trim();

				if (childCharVal.equalsIgnoreCase(getAppliedLoadChar().getId().getIdValue().trim())) {
					// A description like "10-20" gives two bounds, and a single number like "5"
					// gives one.
					loadRangeValues = childCharValDesc.split("-");
					continue;
				}
				if (childCharVal.equalsIgnoreCase(getVoltageChar().getId().getIdValue().trim())) {
					// The voltage description is kept whole as a comma-separated list, for example
					// "11,33".
					voltageRangeValues = childCharValDesc;
					continue;
				}	
			}
				//Check Criteria based on case characteristic- Voltage Range , Applied Load , Consumer Category
			boolean saTypeFlg =false;
				saTypeFlg = checkCriteria(typeOfConsumer,loadRangeValues,voltageRangeValues);

			if(saTypeFlg) {
				// The first candidate whose criteria pass wins. Its description, not its value
				// code, is the SA type code.
				masterSATypeCode = parentCharTypeVal.fetchLanguageEntity().getDescription().trim();
				break;
			}
			
		}
		// Returns an empty string when no candidate matched.
		return masterSATypeCode;
	}
	
	/**
	 * This method is used to validate load value based on fetched range from characteristic value.
	 * @param loadRangeValues
	 * @return true/false
	 */
	private boolean loadBasedSelectionCriteria(String[] loadRangeValues) {
		// With two bounds the lower is exclusive and the upper inclusive, so for "10-20" a load of
		// 20 matches and 10 does not. With one bound the load must be equal. Any other count
		// returns false without an error.
		if(loadRangeValues.length == 2) { 
			if(CommonUtils.isIntegerOrDecimal(loadRangeValues[0]) && CommonUtils.isIntegerOrDecimal(loadRangeValues[1])) {
				/** 
				 * Load value validation
				 * Master SA Range start value < load <= Master SA Range end value
				 */
				if(this.apLoad.compareTo(new BigDecimal(loadRangeValues[0])) > 0 && this.apLoad.compareTo(new BigDecimal(loadRangeValues[1])) <= 0) {
					return true;
				}
			}else {
				logger.info("::::::::::::::Invalid load range values of characteristic type description.");
				// A non-numeric bound records an error, and this candidate does not match.
				this.addError(MessageRepository.invalidIntegerRange("load"));
			}
		}else if(loadRangeValues.length == 1) {
			if(CommonUtils.isIntegerOrDecimal(loadRangeValues[0])){
				/** 
				 * Load value validation
				 * load == Master SA Range start value
				 */
				if (this.apLoad.compareTo(new BigDecimal(loadRangeValues[0])) == 0) {
					return true;
				}
			}
			else {
				this.addError(MessageRepository.invalidIntegerRange("load"));
			}

		}
		return false;
	}

	/**
	 * This method is used to check criteria of consumer category based on load value and for other categories.
	 * @param typeOfConsumerCat, loadRangeValues,voltageRangeValues
	 * @return true/false
	 */
	private boolean checkCriteria(String typeOfConsumerCat,String[] loadRangeValues,String voltageRangeValues) {
		// Categories are compared ignoring case. AGRI checks only the load range, BULK only the
		// voltage list, and DS matches the first candidate reached. Candidates without a load
		// range never match in the range-based branches.
		if(typeOfConsumerCat.equalsIgnoreCase("AGRI")) {
			if(notNull(loadRangeValues)){
				return loadBasedSelectionCriteria(loadRangeValues);
			}
		}else if(typeOfConsumerCat.equalsIgnoreCase("BULK")) {
			if(notBlank(voltageRangeValues)) {
				// The case voltage is parsed here. A blank or non-numeric voltage records an error
				// that stops the algorithm.
				if(!notBlank(voltage) || !CommonUtils.isIntegerOrDecimal(voltage)) {
					this.addError(MessageRepository.missingCaseChar("Voltage"));
				}else if(existInVoltageRange(new BigDecimal(voltage),voltageRangeValues)){
					return true;
				}
			}
		}else if(typeOfConsumerCat.equalsIgnoreCase("DS")) {
			return true;
		}else if(typeOfConsumerCat.equalsIgnoreCase("LT") && this.apLoad.doubleValue() > 20.0 && this.apLoad.doubleValue() <= 50.0) {
			return true;
		}else if(typeOfConsumerCat.equalsIgnoreCase("LT") && this.apLoad.doubleValue() <= 20.0){
			if(notNull(loadRangeValues)){
				return loadBasedSelectionCriteria(loadRangeValues);
			}
		}else if(typeOfConsumerCat.equalsIgnoreCase("NDS") && this.apLoad.doubleValue() > 50.0) {
			return true;
		}else if(typeOfConsumerCat.equalsIgnoreCase("NDS") && this.apLoad.doubleValue() <= 50.0) {
			if(notNull(loadRangeValues)){
				return loadBasedSelectionCriteria(loadRangeValues);
			}
		}
		return false;
	}
	
	/**
	 * This method is used to get characteristic Type based on parent characteristic value.
	 * @param charCodeVal
	 * @return characteristicType
	 */
	private CharacteristicType getCharEntity(String charCodeVal) {
		// Returns null and records an error when no characteristic type has this code.
		CharacteristicType characteristicType = null;
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(charCodeVal);
		if(notNull(characteristicType_Id.getEntity())) {
			characteristicType = characteristicType_Id.getEntity();
		}else {
			this.addError(MessageRepository.requiredValues("Charcateristic Type: "+charCodeVal));
		}
		
		return characteristicType;
	}

	/**
	 * This method is used to check that characteristic voltage does not exist in the comma separated voltage list.
	 * @param currentvoltage
	 * @param voltageRange
	 * @return true/false
	 */
	private boolean notExistInVoltageRange(BigDecimal currentvoltage,String voltageRange) {
		// Returns false as soon as a listed voltage equals the given one. Entries that are not
		// numbers record an error and are skipped.
		String voltage[] = voltageRange.split(",");

		for (int i = 0; i < voltage.length; i++) {
			if(CommonUtils.isIntegerOrDecimal(voltage[i])) {
				if (currentvoltage.compareTo(new BigDecimal(voltage[i])) == 0) {
					return false;
				}
			}else {
				this.addError(MessageRepository.invalidIntegerRange("voltage"));
			}
		}
		return true;
	}
	
	/**
	 * This method is used to check that characteristic voltage exists in the comma separated voltage list.
	 * @param currentvoltage
	 * @param voltageRange
	 * @return true/false
	 */
	private boolean existInVoltageRange(BigDecimal currentvoltage, String voltageRange) {

		// compareTo ignores scale, so a list entry "11.0" matches a voltage of 11. Entries that
		// are not numbers record an error and are skipped.
		String[] voltage = voltageRange.split(",");

		for (int i = 0; i < voltage.length; i++) {
			if (CommonUtils.isIntegerOrDecimal(voltage[i])) {
				if (currentvoltage.compareTo(new BigDecimal(voltage[i])) == 0) {
					return true;
				}
			} else {
				this.addError(MessageRepository.invalidIntegerRange("voltage"));
			}
		}
		return false;
	}
	
/**
 * Setting operation class to servicePointOperationArea_DTO
 * @param servicePointOperationArea_Id
 * @param operationalArea_Id
 */
void setOperationArea(ServicePointOperationArea_Id servicePointOperationArea_Id, OperationalArea_Id operationalArea_Id) {
	
	// The area record is keyed by the SP id plus the field service class, and is saved through
	// newEntity.
	ServicePointOperationArea_DTO servicePointOperationArea_DTO =  new ServicePointOperationArea_DTO();
	servicePointOperationArea_DTO.setId(servicePointOperationArea_Id);
	servicePointOperationArea_DTO.setOperationsAreaId(operationalArea_Id);
	servicePointOperationArea_DTO.newEntity();
	
}

}
