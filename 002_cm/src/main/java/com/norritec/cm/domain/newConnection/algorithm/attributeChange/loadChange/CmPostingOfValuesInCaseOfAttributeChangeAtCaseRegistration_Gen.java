package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Each getter reads one soft parameter by a fixed position, 0 to 13, so the positions must stay in
 * step with the order the parameters are configured in.
 */
public abstract class CmPostingOfValuesInCaseOfAttributeChangeAtCaseRegistration_Gen
	extends AbstractAlgorithmComponent
	implements CmPostingOfValuesInCaseOfAttributeChangeAtCaseRegistration {

	/**
	 * 
	 * @return Applicant Load.
	 */
	public final CharacteristicType getAploadCharType() {

		// Get parameter value.
		String result = getSoftParameter(0);
		// The code becomes a characteristic type id and is looked up. Positions 0, 3, 4, 5, 8, 9,
		// 10, 11, 12 and 13 are all resolved this way.
		CharacteristicType_Id id = new CharacteristicType_Id(result);
		CharacteristicType AploadCharType = id.getEntity();
		// A lookup that finds no entity is reported under this name and position 0.
		validateSoftEntityExists("AploadCharType", 0, id, AploadCharType);
		return AploadCharType;
	}

	/**
	 * 
	 * @return Case Type code for Attribute Change
	 */
	public final String getAttributeChangeCaseTypeCd() {

		// Get parameter value.
		String result = getSoftParameter(1);

		// Plain code parameters (positions 1, 2, 6 and 7) are only checked for null, with no
		// entity lookup.
		if (result == null) {
			reportRequiredParameter("AttributeChangeCaseTypeCd", 1);
		}

		return result;
	}

	/**
	 * 
	 * @return SA type code of Establishment
	 */
	public final String getEstablishmentSAType() {

		// Get parameter value.
		String result = getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("EstablishmentSAType", 2);
		}

		return result;
	}

	/**
	 * 
	 * @return Load Unit
	 */
	public final CharacteristicType getLoadUnit() {

		// Get parameter value.
		String result = getSoftParameter(3);
		CharacteristicType_Id id = new CharacteristicType_Id(result);
		CharacteristicType LoadUnit = id.getEntity();
		validateSoftEntityExists("LoadUnit", 3, id, LoadUnit);
		return LoadUnit;
	}

	/**
	 * 
	 * @return Old Load
	 */
	public final CharacteristicType getOldLoad() {

		// Get parameter value.
		String result = getSoftParameter(4);
		CharacteristicType_Id id = new CharacteristicType_Id(result);
		CharacteristicType OldLoad = id.getEntity();
		validateSoftEntityExists("OldLoad", 4, id, OldLoad);
		return OldLoad;
	}

	/**
	 * 
	 * @return Old Contract Demand
	 */
	public final CharacteristicType getOldContractDemand() {

		// Get parameter value.
		String result = getSoftParameter(5);
		CharacteristicType_Id id = new CharacteristicType_Id(result);
		CharacteristicType OldContractDemand = id.getEntity();
		validateSoftEntityExists("OldContractDemand", 5, id, OldContractDemand);
		return OldContractDemand;
	}

	/**
	 * 
	 * @return Contract Demand Bill factor
	 */
	public final String getContractDemandBillFactor() {

		// Get parameter value.
		String result = getSoftParameter(6);

		// The bill factor is handed back as the raw string. Any numeric parsing is left to the
		// caller.
		if (result == null) {
			reportRequiredParameter("ContractDemandBillFactor", 6);
		}

		return result;
	}

	/**
	 * 
	 * @return Sanctioned Load Bill factor
	 */
	public final String getSanctionedLoadBillFactor() {

		// Get parameter value.
		String result = getSoftParameter(7);

		if (result == null) {
			reportRequiredParameter("SanctionedLoadBillFactor", 7);
		}

		return result;
	}

	/**
	 * 
	 * @return Master SA char type
	 */
	public final CharacteristicType getMasterSaTypeChar() {

		// Get parameter value.
		String result = getSoftParameter(8);
		CharacteristicType_Id id = new CharacteristicType_Id(result);
		CharacteristicType masterSaTypeChar = id.getEntity();
		validateSoftEntityExists("masterSaTypeChar", 8, id, masterSaTypeChar);
		return masterSaTypeChar;
	}

	/**
	 * 
	 * @return Je User code
	 */
	public final CharacteristicType getJeUserCode() {

		// Get parameter value.
		String result = getSoftParameter(9);
		CharacteristicType_Id id = new CharacteristicType_Id(result);
		CharacteristicType JeUserCode = id.getEntity();
		validateSoftEntityExists("JeUserCode", 9, id, JeUserCode);
		return JeUserCode;
	}

	/**
	 * 
	 * @return Applicant Load
	 */
	public final CharacteristicType getApLoad() {

		// Get parameter value.
		String result = getSoftParameter(10);
		CharacteristicType_Id id = new CharacteristicType_Id(result);
		CharacteristicType apLoad = id.getEntity();
		validateSoftEntityExists("apLoad", 10, id, apLoad);
		return apLoad;
	}

	/**
	 * 
	 * @return Government Flag to check old or New Tariff
	 */
	public final CharacteristicType getGvtFlag() {

		// Get parameter value.
		String result = getSoftParameter(11);
		CharacteristicType_Id id = new CharacteristicType_Id(result);
		CharacteristicType gvtFlag = id.getEntity();
		validateSoftEntityExists("gvtFlag", 11, id, gvtFlag);
		return gvtFlag;
	}

	/**
	 * 
	 * @return Change Load
	 */
	public final CharacteristicType getChangeLoad() {

		// Get parameter value.
		String result = getSoftParameter(12);
		CharacteristicType_Id id = new CharacteristicType_Id(result);
		CharacteristicType changeLoad = id.getEntity();
		validateSoftEntityExists("changeLoad", 12, id, changeLoad);
		return changeLoad;
	}

	/**
	 * 
	 * @return Type of consumer category char type
	 */
	public final CharacteristicType getTypeOfConsumerCategoryCharType() {

		// Get parameter value.
		String result = getSoftParameter(13);
		CharacteristicType_Id id = new CharacteristicType_Id(result);
		CharacteristicType TypeOfConsumerCategoryCharType = id.getEntity();
		validateSoftEntityExists("TypeOfConsumerCategoryCharType", 13, id, TypeOfConsumerCategoryCharType);
		return TypeOfConsumerCategoryCharType;
	}

	/**
	 * Calls every getter once, in position order, so each parameter gets its null or existence
	 * check. A new parameter needs both a getter and a call here.
	 */
	@Override
	protected final void validateParameterTypes() {
		getAploadCharType();
		getAttributeChangeCaseTypeCd();
		getEstablishmentSAType();
		getLoadUnit();
		getOldLoad();
		getOldContractDemand();
		getContractDemandBillFactor();
		getSanctionedLoadBillFactor();
		getMasterSaTypeChar();
		getJeUserCode();
		getApLoad();
		getGvtFlag();
		getChangeLoad();
		getTypeOfConsumerCategoryCharType();
	}

}
