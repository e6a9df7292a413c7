/*
 * Reads the algorithm's seven soft parameters, positions 0 to 6, through typed getters. The five
 * string getters return the raw value and report a required-parameter error when it is null. The
 * two characteristic-type getters build an id from the string, load the entity and check that it
 * exists. validateParameterTypes calls every getter, so all of these checks run together, and the
 * subclass reads the same getters while it runs.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AlgorithmComponent()
 */
public abstract class CmAutoTrnstStateIssueScoOrMeterTesting_Gen
		extends 		AbstractAlgorithmComponent
		implements 		CmAutoTrnstStateIssueScoOrMeterTesting {

	/**
	 * caseStatusAplMTest tool tip
	 */
	public final String getCaseStatusAplMTest() {
		// The soft-parameter position passed to getSoftParameter and the one passed to
		// reportRequiredParameter must stay the same, so that an error points at the parameter
		// that was actually read.
		String result = (String) getSoftParameter(0);
		if (result == null) {
			// The method returns result after the report, so a caller gets null unless the report
			// stops execution.
			reportRequiredParameter("CaseStatusAplMTest", 0);
		}
		return result;
	}

	/**
	 * caseStatusSCO desc 
	 */
	public final String getCaseStatusSCO() {
		String result = (String) getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("CaseStatusSCO", 1);
		}
		return result;
	}

	/**
	 * charCustMetre tooltip
	 */
	public final CharacteristicType getCharCustMeter() {
		String str_charType = (String) getSoftParameter(2);

		// The id is resolved to an entity before validation, so validateSoftEntityExists gets both
		// the id and the lookup result and can report position 2 when no such characteristic type
		// exists.
		CharacteristicType_Id charTypeID = new CharacteristicType_Id(str_charType);
		CharacteristicType charTypeEntity = (CharacteristicType) charTypeID.getEntity();

		validateSoftEntityExists("CharCustMeter", 2, (EntityId) charTypeID, charTypeEntity);

		return charTypeEntity;
	}

	/**
	 * saTypeList desc
	 */
	public final String getSATypeList() {
		String result = (String) getSoftParameter(3);
		if (result == null) {
			reportRequiredParameter("SATypeList", 3);
		}
		return result;
	}

	/**
	 * caseStatusTstRep tooltip
	 */
	public final String getCaseStatusTstRep() {
		String result = (String) getSoftParameter(4);
		if (result == null) {
			reportRequiredParameter("CaseStatusTstRep", 4);
		}
		return result;
	}

	/**
	 * charAppliedLoad tool tip
	 */
	public final CharacteristicType getCharAppliedLoad() {
		String str_charType = (String) getSoftParameter(5);

		CharacteristicType_Id charTypeID = new CharacteristicType_Id(str_charType);
		CharacteristicType charTypeEntity = (CharacteristicType) charTypeID.getEntity();

		validateSoftEntityExists("charAppliedLoad", 5, (EntityId) charTypeID, charTypeEntity);

		return charTypeEntity;
	}

	/**
	 * apLoadValue tool tip
	 */
	public final String getApLoadValue() {
		// Kept as a string. The subclass trims it and parses it as a Double, which is the
		// threshold that applied load is compared against.
		String result = (String) getSoftParameter(6);
		if (result == null) {
			reportRequiredParameter("apLoadValue", 6);
		}
		return result;
	}

	/**
	 * Each getter does its own check, so this runs the null checks for positions 0, 1, 3, 4 and 6
	 * and the existence checks for positions 2 and 5.
	 */
	protected final void validateParameterTypes() {
		getCaseStatusAplMTest();
		getCaseStatusSCO();
		getCharCustMeter();
		getSATypeList();
		getCaseStatusTstRep();
		getCharAppliedLoad();
		getApLoadValue();		
	}
}
