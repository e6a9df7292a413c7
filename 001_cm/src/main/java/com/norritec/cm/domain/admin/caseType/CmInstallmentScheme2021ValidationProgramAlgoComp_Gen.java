/*
 * Reads eight positional soft parameters of an algorithm component, turning five of them into
 * characteristic type entities and returning the other three as raw strings. Each getter reads its
 * own index, reports a missing value through reportRequiredParameter, and for characteristic
 * parameters resolves the id and checks that the entity exists. validateParameterTypes runs all
 * eight getters so that problems surface in one pass.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmInstallmentScheme2021ValidationProgramAlgoComp_Gen extends AbstractAlgorithmComponent implements CmInstallmentScheme2021ValidationProgramAlgoComp {

	public CmInstallmentScheme2021ValidationProgramAlgoComp_Gen() {

	}

	/**
	 * Calls the getters in index order 0 through 7 and discards their results; only the checks
	 * each getter performs matter here.
	 */
	protected final void validateParameterTypes() {

		getSupplyTypeList();
		getSupplyTypeChar();
		getPurposeTypeChar();
		getLocTypeChar();
		getOutStandingAmt();
		getLmv1RuralPeriod();
		getLmv1UrbanPeriod();
		getSanctionLoadCharType();
		
	}

	/**
	 * Index 0 is returned as the raw string, with no splitting or parsing in this method.
	 */
	public final String getSupplyTypeList() {
		String value = getSoftParameter(0);
		if (value == null) {
			reportRequiredParameter("supplyTypeList", 0);
		}
		return value;
	}
	
	
	public final CharacteristicType getSupplyTypeChar() {
		String value = getSoftParameter(1);
		if (value == null) {
			reportRequiredParameter("supplyTypeChar", 1);
		}
		// The text value becomes an id and is resolved with getEntity; both the id and the result
		// go to validateSoftEntityExists, so it can report an id that names no stored
		// characteristic type.
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("supplyTypeChar", 1, (EntityId) id, entity);
		return entity;
	}
	
	public final CharacteristicType getPurposeTypeChar() {
		String value = getSoftParameter(2);
		if (value == null) {
			reportRequiredParameter("purposeTypeChar", 2);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("purposeTypeChar", 2, (EntityId) id, entity);
		return entity;
		
	}

	public final CharacteristicType getLocTypeChar() {
		String value = getSoftParameter(3);
		if (value == null) {
			reportRequiredParameter("locTypeChar", 3);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("locTypeChar", 3, (EntityId) id, entity);
		return entity;
		
	}

	/**
	 * Index 4 is read as a characteristic type, so the value must be a characteristic type code
	 * rather than a number.
	 */
	public final CharacteristicType getOutStandingAmt() {
		String value = getSoftParameter(4);
		if (value == null) {
			reportRequiredParameter("outStandingAmt", 4);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("outStandingAmt", 4, (EntityId) id, entity);
		return entity;
		
	}

	/**
	 * Indexes 5 and 6 come back as plain strings, with no numeric check here.
	 */
	public final String getLmv1RuralPeriod() {
		String value = getSoftParameter(5);
		if (value == null) {
			reportRequiredParameter("lmv1RuralPeriod", 5);
		}
		return value;
	}

	public final String getLmv1UrbanPeriod() {
		String value = getSoftParameter(6);
		if (value == null) {
			reportRequiredParameter("lmv1UrbanPeriod", 6);
		}
		return value;
	}
	
	/**
	 * Index 7, the last parameter, follows the same lookup-and-exists pattern as indexes 1 to 4.
	 */
	public final CharacteristicType getSanctionLoadCharType() {
		String value = getSoftParameter(7);
		if (value == null) {
			reportRequiredParameter("sanctionLoadCharType", 7);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("sanctionLoadCharType", 7, (EntityId) id, entity);
		return entity;
	}
	
}
