/*
 * Reads the three positional soft parameters of the category-change algorithm: index 0 is resolved
 * from a code to a characteristic type entity, while indexes 1 and 2 are returned as plain status
 * name strings. validateParameterTypes reads all three in index order.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

abstract public class CmSetCatChangeTypeonCase_Gen extends AbstractAlgorithmComponent implements CmSetCatChangeTypeonCase {


	/**
	 * @wsdl.parameter  Transition Action.<br>Category Change Char Type Name
	 */
	final public CharacteristicType getCategoryChangeCharTypeName() {
		String value = (String) getSoftParameter(0);
		if (value == null) {
			// An unset value is reported as a missing required parameter, by name and index.
			reportRequiredParameter("CategoryChangeCharTypeName", 0);
		}
		// The code is wrapped in an id, and the fetched entity is checked for existence under the
		// same name and index before it is returned.
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("CategoryChangeCharTypeName", 0, id, entity);
		return entity;
	}

	/**
	 * @wsdl.parameter  Transition Action.<br>STTypeCode State Name
	 */
	final public String getSTTypeCodeStateName () {
		String value = (String) getSoftParameter(1);
		if (value == null) {
			reportRequiredParameter("STTypeCodeStateName", 1);
		}			
		return value;
	}

	/**
	 * @wsdl.parameter  Transition Action.<br>Create New SA State Name
	 */
	final public String getCreateNewSAStateName () {
		String value = (String) getSoftParameter(2);
		if (value == null) {
			reportRequiredParameter("CreateNewSAStateName", 2);
		}			
		return value;
	}

	/**
	 * Validate the parameters for type errors. 
	 */
	protected final void validateParameterTypes () {
		// Each getter call reads and checks one parameter; the results are discarded.
		this.getCategoryChangeCharTypeName();
		this.getSTTypeCodeStateName();
		this.getCreateNewSAStateName();
	}

}
