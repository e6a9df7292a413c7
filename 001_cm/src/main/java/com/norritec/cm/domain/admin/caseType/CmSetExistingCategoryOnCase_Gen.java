/*
 * Resolves four positional soft parameters into characteristic type entities, and each one is a
 * required characteristic type code. Indexes 0 and 1 name the types written onto the case, while
 * indexes 2 and 3 name the types the implementation reads from service agreement characteristics.
 * validateParameterTypes reads all four in index order.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

abstract public class CmSetExistingCategoryOnCase_Gen extends AbstractAlgorithmComponent implements CmSetExistingCategoryOnCase {


	/**
	 * @wsdl.parameter  Transition Action.<br>Existing PurPhaseOfSupply char type Code
	 */
	final public CharacteristicType getExistingPurPhaseOfSupplyCharTypeCode() {
		String value = (String) getSoftParameter(0);
		if (value == null) {
			// A null value is reported as a missing required parameter, naming it and its index.
			reportRequiredParameter("ExistingPurPhaseOfSupplyCharTypeCode", 0);
		}
		// The code is wrapped in an id and the entity is fetched. It is checked for existence
		// under the same name and index, and only then returned.
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("ExistingPurPhaseOfSupplyCharTypeCode", 0, id, entity);
		return entity;
	}

	/**
	 * @wsdl.parameter  Transition Action.Existing STTypeCharTypeCode
	 */
	final public CharacteristicType getExistingSTTypeCharTypeCode() {
		String value = (String) getSoftParameter(1);
		if (value == null) {
			reportRequiredParameter("ExistingSTTypeCharTypeCode", 1);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("ExistingSTTypeCharTypeCode", 1, id, entity);
		return entity;
	}

	/**
	 * @wsdl.parameter  Transition Action.Existing STTypeCodeCharType
	 */
	final public CharacteristicType getSTTypeCodeCharType() {
		// Same pattern as index 0; each getter differs only in its index and reported name.
		String value = (String) getSoftParameter(2);
		if (value == null) {
			reportRequiredParameter("STTypeCodeCharType", 2);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("STTypeCodeCharType", 2, id, entity);
		return entity;
	}

	/**
	 * @wsdl.parameter  Transition Action.Existing PurphaseOfsupplyCharType
	 */
	final public CharacteristicType getPurphaseOfSupplyCharType() {
		String value = (String) getSoftParameter(3);
		if (value == null) {
			reportRequiredParameter("PurphaseOfSupplyCharType", 3);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("PurphaseOfSupplyCharType", 3, id, entity);
		return entity;
	}

	/**
	 * Validate the parameters for type errors. 
	 */
	protected final void validateParameterTypes () {
		// Each getter call reads and checks one parameter; the returned entities are discarded.
		this.getExistingPurPhaseOfSupplyCharTypeCode();
		this.getExistingSTTypeCharTypeCode();
		this.getSTTypeCodeCharType();
		this.getPurphaseOfSupplyCharType();
	}

}
