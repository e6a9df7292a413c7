/*
 * Acts as a case exit-status algorithm that picks a master service agreement type for the case's
 * account and premise, then creates the service point, its operations area, the agreement, a
 * relationship and a sub agreement. invoke drives the whole path. It loads the case
 * characteristics and the premise billing option into instance fields, validates them, and hands
 * them to fetchValidSATypeCode. That method walks a two-level characteristic-type tree keyed by
 * consumer category and asks checkCriteria, which reads the same fields, whether each candidate
 * matches. Problems are reported through addError rather than return values, and entity creation
 * is delegated to the post-data business component.
 */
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
 * @Description Case exit status algorithm
 * <code>CmCreateServiceAgreement</code>: creates the service point and the
 * master service agreement for the case.
 */
public class CmCreateServiceAgreement_Impl extends
		CmCreateServiceAgreement_Gen implements ExitStatusAlgorithmSpot {
	ToDoCase toDoCase = null;
	ServiceAgreement_DTO serviceAgreement_DTO = null;
	ServiceAgreement masterSA = null;
	ServicePoint servicePoint = null;
	ServiceAgreementRelationship saRelationship = null;
	String masterSaType = null;
	/**
	 * Zero doubles as "not supplied": validateCaseCharData reports a missing Load when no case
	 * characteristic set a non-zero value.
	 */
	BigDecimal apLoad = BigDecimal.ZERO;
	/**
	 * These strings start empty, so a characteristic absent from the case leaves them empty and
	 * isEmptyOrNull flags them; invoke does not reset them, so a later call on the same instance
	 * keeps earlier values that are not overwritten.
	 */
	String voltage = "";
	String usageType = "";
	String billingOption = "";
	String typeOfConsumerCat = "";
	private static final Logger logger = LoggerFactory.getLogger(
			CmCreateServiceAgreement_Impl.class);
	CmPostCaseCharToEntityCharBusinessComp_Impl
			postDataToEntityChar;
	CmCommonBusinessComp_Impl commomBusinessComp;

	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}

	/**
	 * The exit status is not chosen here; the given status is ignored.
	 */
	@Override
	public void setNextCaseStatus(CaseStatus paramCaseStatus) {
		return;
	}

	@SuppressWarnings("rawtypes")
	public void invoke() {
		// Both components are created before getCaseCharData, which calls commomBusinessComp for
		// every value it reads; reversing the order would leave that field null on the first call.
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		getCaseCharData(toDoCase);
		// The billing option comes from the premise, not the case, using the characteristic type
		// given by getOptionalKVAHChar; checkCriteria later compares it with each candidate's KVAH
		// description.
		this.billingOption = commomBusinessComp.
				getPremiseCharVal(getOptionalKVAHChar(),
				toDoCase.getPremiseId());
		validateCaseCharData();

		// An empty string here, meaning no candidate matched, leads to the invalid master SA type
		// error below.
		masterSaType = fetchValidSATypeCode(typeOfConsumerCat);
		if (!isBlankOrNull(this.masterSaType)) {
			String spType = null;
			ServiceAgreementType_Id saType_Id =
					new ServiceAgreementType_Id(getCisDiv(), this.masterSaType);
			if (notNull(saType_Id.getEntity())) {
				// Each SP type overwrites spType, so when the SA type has several, the last one
				// the iterator yields is used; with none, spType stays null and the SP Type error
				// is raised.
				Iterator itr = (saType_Id.getEntity()
						.getSpTypes()).iterator();
				while (itr.hasNext()) {
					ServiceAgreementTypeSpType saspType =
							(ServiceAgreementTypeSpType) itr.next();
					spType = saspType.fetchIdSpType()
							.getId().getIdValue().
							toString().trim();
				}
			} else {
				addError(MessageRepository.
						requiredValues("SA Type :" + masterSaType));
			}

			if (notNull(spType)) {
				servicePoint = postDataToEntityChar.createServicePoint(
						spType, toDoCase.getPremiseId());
				// The field service class and operational area are fixed codes, so every service
				// point created here gets the same operations area.
				FieldServiceClass_Id fieldServiceClass_Id =
						new FieldServiceClass_Id("HARSC");
				ServicePointOperationArea_Id servicePointOperationArea_Id =
						new ServicePointOperationArea_Id(servicePoint.getId(),
						fieldServiceClass_Id);
				OperationalArea_Id operationalArea_Id =
						new OperationalArea_Id("HAR-OPS");
				setOperationArea(servicePointOperationArea_Id,
						operationalArea_Id);

				// Each step uses the previous result: the agreement is built from the DTO and
				// linked to the new service point, the relationship uses that agreement with the
				// configured type and provider name, and the sub agreement is created from the
				// relationship.
				serviceAgreement_DTO =
						postDataToEntityChar.createServiceAgreementDTO
						(masterSaType, toDoCase.getAccountId(),
								toDoCase.getPremiseId());
				masterSA = postDataToEntityChar.
						serviceAgreementCreation(serviceAgreement_DTO,
								servicePoint);
				saRelationship =
						postDataToEntityChar.createSARelationship(masterSA,
								getSARelationshipType(),
								getServiceProviderName());
				postDataToEntityChar.createSubServiceAgreement(
						saRelationship);
			} else {
				addError(MessageRepository.
						requiredValues("SP Type for " + masterSaType));
			}
		} else {
			addError(MessageRepository.invalidEntity("Master SA Type"));
		}
	}

	/**
	 * Compares each case characteristic's type code, trimmed and case-insensitive, with four
	 * configured characteristic types and stores the value in the matching field; other
	 * characteristics are ignored, and if a type appears twice the one iterated last wins. The
	 * load is parsed as a BigDecimal, so "35" gives 35.
	 */
	private void getCaseCharData(ToDoCase toDoCase) {
		Iterator caseIterator =
				toDoCase.getCharacteristics().asSet().iterator();
		while (caseIterator.hasNext()) {
			CaseCharacteristic caseChar = (CaseCharacteristic)
					caseIterator.next();
			String caseCharType =
					caseChar.fetchIdCharacteristicType().getId()
							.getIdValue().toString().trim();

			if (caseCharType.trim()
					.equalsIgnoreCase(getAppliedLoadChar().getId().
							getIdValue().trim())) {
				apLoad = new BigDecimal(commomBusinessComp.
						getCharTypeVal(caseChar, getAppliedLoadChar()));
			} else if (caseCharType.trim()
					.equalsIgnoreCase(getVoltageChar().getId().
							getIdValue().trim())) {
				voltage = commomBusinessComp
						.getCharTypeVal(caseChar, getVoltageChar());
			} else if (caseCharType.trim()
					.equalsIgnoreCase(getUsageTypeChar().getId().
							getIdValue().trim())) {
				usageType = commomBusinessComp.getCharTypeVal
						(caseChar, getUsageTypeChar());
			} else if (caseCharType.trim()
					.equalsIgnoreCase(getTypeOfConsumerCategory().
							getId().getIdValue().trim())) {
				typeOfConsumerCat = commomBusinessComp.getCharTypeVal(caseChar,
						getTypeOfConsumerCategory());
			}
		}
	}

	/**
	 * Each check reports its own error, so one case can collect several messages. The category
	 * rules cap LT at a load of 50, so LT with 60 is rejected. RAIL and HT cases must either use
	 * the DMRCTL or ASFRM usage type or have a voltage listed in the configured comma-separated
	 * range.
	 */
	private void validateCaseCharData() {
		if (this.apLoad.compareTo(BigDecimal.ZERO) == 0) {
			addError(MessageRepository.missingCaseChar("Load"));
		}
		if (isEmptyOrNull(this.voltage)) {
			addError(MessageRepository.missingCaseChar("Voltage"));
		}
		if (isEmptyOrNull(this.usageType)) {
			addError(MessageRepository.missingCaseChar("UsageType"));
		}
		if (isEmptyOrNull(this.billingOption)) {
			addError(MessageRepository.missingPremiseChar("BillingOption"));
		}
		if (isEmptyOrNull(this.typeOfConsumerCat)) {
			addError(MessageRepository.missingCaseChar("Consumer Category"));
		}
		if (this.typeOfConsumerCat.equalsIgnoreCase("LT")
				&& this.apLoad.compareTo(new BigDecimal("50")) > 0) {
			addError(MessageRepository.invalidTconLT());
		}
		// The && chain short-circuits, so the voltage is parsed only for RAIL cases whose usage
		// type is not DMRCTL.
		if (this.typeOfConsumerCat.equalsIgnoreCase("RAIL")
				&& !this.usageType.equalsIgnoreCase("DMRCTL")
				&& notExistInVoltageRange(new BigDecimal(this.voltage),
				getVoltageRangeDMRCTL().trim())) {
			addError(MessageRepository
					.invalidTconAndUsgtype("RAIL", "DMRCTL", getVoltageRangeDMRCTL().trim()));
		}
		if (this.typeOfConsumerCat.equalsIgnoreCase("HT")
				&& !this.usageType.equalsIgnoreCase("ASFRM")
				&& notExistInVoltageRange(new BigDecimal(this.voltage),
				getVoltageRangeASFRM().trim())) {
			addError(MessageRepository
					.invalidTconAndUsgtype("HT", "ASFRM", getVoltageRangeASFRM().trim()));
		}
	}

	/**
	 * Finds the characteristic type whose code is the consumer category. Each of its values has a
	 * code that is itself a characteristic type, the candidate, and a description that is the SA
	 * type code to return. Each candidate's own values name a criterion in their code (load,
	 * voltage, usage type or optional KVAH) and hold the criterion in their description. The first
	 * candidate that passes checkCriteria wins. A value coded NA ends the search at once with its
	 * description. An empty string is returned when nothing matches.
	 */
	@SuppressWarnings("rawtypes")
	private String fetchValidSATypeCode(String typeOfConsumer) {
		String masterSATypeCode = "";
		CharacteristicType characteristicType =
				getCharEntity(typeOfConsumer);
		/**
		 * 'Parents' are the first level char type.Its values are SA types which
		 * is to be found out.
		 */
		Iterator charTypeItr = characteristicType.getValues().iterator();
		while (charTypeItr.hasNext()) {
			/**
			 * 'Childs' are the first level parent char type.Its values are
			 * criteria on which parent first level char type value is chosen.
			 */
			String[] loadRangeValues = null;
			// The criteria are reset for every candidate, so a criterion a candidate does not
			// define stays null or empty instead of carrying over from the previous one.
			String voltageRangeValues = "";
			String usageTypeDescVal = "";
			String optTypeKVAHDescVal = "";
			CharacteristicValue parentCharTypeVal =
					(CharacteristicValue) charTypeItr.next();

			String parentCharVal =
					parentCharTypeVal.fetchIdCharacteristicValue().trim();
			// NA is compared case-insensitively and takes effect only when reached; candidates
			// iterated before it can still win.
			if (parentCharVal.equalsIgnoreCase("NA")) {
				/**
				 * Value of generic SA type will be in this loop.
				 */
				masterSATypeCode =
						parentCharTypeVal.fetchLanguageEntity().
						getDescription().trim();
				break;
			}

			CharacteristicType childCharType = getCharEntity(parentCharVal);
			Set<CharacteristicValue> childCharValues =
					childCharType.getValues().asSet();

			Iterator charValItr = childCharValues.iterator();
			while (charValItr.hasNext()) {
				CharacteristicValue characteristicValue =
						(CharacteristicValue) charValItr.next();
				String childCharVal =
						characteristicValue.fetchIdCharacteristicValue()
								.trim();
				String childCharValDesc =
						characteristicValue.fetchLanguageEntity()
								.getDescription().trim();

				// A load description such as "10-20" is split on hyphens into two bounds, and a
				// single value like "5" gives one element.
				if (childCharVal.equalsIgnoreCase(getAppliedLoadChar().
						getId().getIdValue().trim())) {
					/**
					 * Load value of SA char type is fetched in this loop.
					 */
					loadRangeValues = childCharValDesc.split("-");
				} else if (childCharVal.equalsIgnoreCase(getVoltageChar().
						getId().getIdValue().trim())) {
					/**
					 * Voltage value of SA char type is fetched in this loop.
					 */
					voltageRangeValues = childCharValDesc;
				} else if (childCharVal.equalsIgnoreCase(getUsageTypeChar().
						getId().getIdValue().trim())) {
					/**
					 * Usage type value of SA char type is fetched in this loop.
					 */
					usageTypeDescVal = childCharValDesc;
				} else if (childCharVal.
						equalsIgnoreCase(getOptionalKVAHChar()
								.getId().getIdValue().trim())) {
					/**
					 * Opt KVAH value of SA char type is fetched in this loop.
					 */
					optTypeKVAHDescVal = childCharValDesc;
				}
			}

			boolean saTypeFlg = false;
			saTypeFlg = checkCriteria(typeOfConsumer, loadRangeValues,
					voltageRangeValues, optTypeKVAHDescVal, usageTypeDescVal);
			if (saTypeFlg) {
				masterSATypeCode = parentCharTypeVal.fetchLanguageEntity().
						getDescription().trim();
				return masterSATypeCode;
			}
		}
		return masterSATypeCode;
	}

	/**
	 * With two bounds the lower is exclusive and the upper inclusive: for "10-20", a load of 15 or
	 * 20 matches but 10 does not. With one value the load must equal it by numeric value, so 5
	 * matches 5.0. Non-numeric parts raise an invalid load range error instead of matching, and
	 * any other number of parts never matches.
	 */
	private boolean loadBasedSelectionCriteria(String[] loadRangeValues) {
		// Select SA Types based on Applied Load
		if (loadRangeValues.length == 2) {
			if (!CommonUtils.isIntegerOrDecimal(loadRangeValues[0]) || !CommonUtils.isIntegerOrDecimal(loadRangeValues[1])) {
				logger.info(
						"::::::::::::::Invalid load range values of characteristic type description.");
				addError(MessageRepository.invalidIntegerRange("load"));
			} else if ((apLoad.compareTo(new BigDecimal(loadRangeValues[0])) > 0) &&
					(apLoad.compareTo(new BigDecimal(loadRangeValues[1])) <= 0)) {
				return true;
			}
		} else if (loadRangeValues.length == 1) {
			if (!CommonUtils.isIntegerOrDecimal(loadRangeValues[0]))
				addError(MessageRepository.invalidIntegerRange("load"));
			else if (apLoad.compareTo(new BigDecimal(loadRangeValues[0])) == 0
					)
				return true;
		}
		return false;
	}

	/**
	 * Function that holds logic of match criteria on which SA Type Code is
	 * selected based on First Level Characteristic Criteria
	 * 
	 * @param typeOfConsumerCat
	 * @param loadRangeValues
	 * @param voltageRangeValues
	 * @param optTypeKVAHDescVal
	 * @param usageTypeDescVal
	 * @return true if the criteria match
	 */
	private boolean checkCriteria(String typeOfConsumerCat,
			String[] loadRangeValues, String voltageRangeValues,
			String optTypeKVAHDescVal, String usageTypeDescVal) {
		// AGRI, LT up to 20 and NDS up to 50 choose by load range. BULK chooses by voltage list.
		// DS, LT above 20 up to 50 and NDS above 50 need the billing option to equal the
		// candidate's KVAH description, ignoring case. HT and RAIL match on usage type and
		// otherwise fall back to the voltage list. An LT load above 50, any other category, or a
		// candidate lacking the needed criterion gives false. For example, LT with a load of 35 is
		// decided only by the billing option.
		if (typeOfConsumerCat.equalsIgnoreCase("AGRI")) {
			if (notNull(loadRangeValues))
				return loadBasedSelectionCriteria(loadRangeValues);
		} else if (typeOfConsumerCat.equalsIgnoreCase("BULK")) {
			if (notBlank(voltageRangeValues) &&
					existInVoltageRange(new BigDecimal(this.voltage),
							voltageRangeValues))
				return true;
		} else if (typeOfConsumerCat.equalsIgnoreCase("DS")) {
			if (this.billingOption.equalsIgnoreCase(optTypeKVAHDescVal))
				return true;
		} else if (typeOfConsumerCat.equalsIgnoreCase("HT") &&
				this.usageType.equalsIgnoreCase(usageTypeDescVal))
			return true;
		else if (typeOfConsumerCat.equalsIgnoreCase("HT") &&
				!this.usageType.equalsIgnoreCase(usageTypeDescVal)) {
			if (notBlank(voltageRangeValues))
				if (existInVoltageRange(new BigDecimal(this.voltage), voltageRangeValues))
					return true;
		} else if (typeOfConsumerCat.equalsIgnoreCase("LT") &&
				this.apLoad.doubleValue() > 20.0D &&
				this.apLoad.doubleValue() <= 50.0D) {
			if (this.billingOption.equalsIgnoreCase(optTypeKVAHDescVal))
				return true;
		} else if (typeOfConsumerCat.equalsIgnoreCase("LT") &&
				this.apLoad.doubleValue() <= 20.0D) {
			if (notNull(loadRangeValues))
				return loadBasedSelectionCriteria(loadRangeValues);
		} else if (typeOfConsumerCat.equalsIgnoreCase("NDS") &&
				this.apLoad.doubleValue() > 50.0D) {
			if (this.billingOption.equalsIgnoreCase(optTypeKVAHDescVal))
				return true;
		} else if (typeOfConsumerCat.equalsIgnoreCase("NDS") &&
				this.apLoad.doubleValue() <= 50.0D) {
			if (notNull(loadRangeValues))
				return loadBasedSelectionCriteria(loadRangeValues);
		} else if (typeOfConsumerCat.equalsIgnoreCase("RAIL") &&
				this.usageType.equalsIgnoreCase(usageTypeDescVal))
			return true;
		else if (typeOfConsumerCat.equalsIgnoreCase("RAIL") &&
				!this.usageType.equalsIgnoreCase(usageTypeDescVal) &&
				notBlank(voltageRangeValues))
			if (existInVoltageRange(new BigDecimal(this.voltage),
					voltageRangeValues))
				return true;
		return false;
	}

	/**
	 * Reports a required-value error and returns null when no characteristic type has the given
	 * code.
	 */
	private CharacteristicType getCharEntity(String charCodeVal) {
		CharacteristicType characteristicType = null;
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
				charCodeVal);
		if (notNull(characteristicType_Id.getEntity()))
			characteristicType = characteristicType_Id.getEntity();
		else {
			addError(MessageRepository.requiredValues
					("Charcateristic Type: " + charCodeVal));
		}
		return characteristicType;
	}

	/**
	 * Returns false at the first comma-separated entry equal by value to the voltage (11 matches
	 * 11.0), and true otherwise; each non-numeric entry triggers an invalid voltage range error.
	 */
	private boolean notExistInVoltageRange
			(BigDecimal currentvoltage, String voltageRange) {
		String[] voltage = voltageRange.split(",");
		for (int i = 0; i < voltage.length; i++)
			if (CommonUtils.isIntegerOrDecimal(voltage[i])) {
				if (currentvoltage.compareTo(new BigDecimal(voltage[i])) == 0)
					return false;
			} else
				addError(MessageRepository.invalidIntegerRange("voltage"));
		return true;
	}

	/**
	 * The counterpart of notExistInVoltageRange: it returns true at the first numeric entry equal
	 * by value to the voltage, so "11,33" with 33 gives true.
	 */
	private boolean existInVoltageRange(BigDecimal currentvoltage,
			String voltageRange) {
		String[] voltage = voltageRange.split(",");
		for (int i = 0; i < voltage.length; i++)
			if (CommonUtils.isIntegerOrDecimal(voltage[i])) {
				if (currentvoltage.compareTo(new BigDecimal(voltage[i])) == 0)
					return true;
			} else {
				addError(MessageRepository.invalidIntegerRange("voltage"));
			}
		return false;
	}

	/**
	 * Function that sets Operation Area for Service Point
	 * 
	 * @param servicePointOperationArea_Id
	 * @param operationalArea_Id
	 */
	void setOperationArea(
			ServicePointOperationArea_Id servicePointOperationArea_Id,
			OperationalArea_Id operationalArea_Id) {
		// The DTO's id pairs the service point with the field service class, and newEntity creates
		// the operations area record from it.
		ServicePointOperationArea_DTO servicePointOperationArea_DTO =
				new ServicePointOperationArea_DTO();
		servicePointOperationArea_DTO.
				setId(servicePointOperationArea_Id);
		servicePointOperationArea_DTO.
				setOperationsAreaId(operationalArea_Id);
		servicePointOperationArea_DTO.newEntity();
	}
}
