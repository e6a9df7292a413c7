/*
 * Reads two positional soft parameters, each a characteristic type code resolved to its entity.
 * Unlike required parameters, an unset value returns null without any report or existence check.
 * validateParameterTypes reads both, index 0 then 1.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

abstract public class CmSetNoDuesFoundValueforDuesNotFoundCustomer_Gen extends AbstractAlgorithmComponent implements CmSetNoDuesFoundValueforDuesNotFoundCustomer {


	/**
	 * @wsdl.parameter  Transition Action.<br>Dues Pay Check Char Type
	 */
	final public CharacteristicType getDuesPayCheckCharType() {
		String value = (String) getSoftParameter(0);
		if (value == null) {
			return null;
		}
		// A supplied code is wrapped in an id, fetched and checked for existence under the
		// parameter's name and index.
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("DuesPayCheckCharType", 0, id, entity);
		return entity;
	}

	/**
	 * @wsdl.parameter  Transition Action.<br>Account Debe Check Char Type
	 */
	final public CharacteristicType getAccountDebeCheckCharType() {
		String value = (String) getSoftParameter(1);
		if (value == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("AccountDebeCheckCharType", 1, id, entity);
		return entity;
	}

	/**
	 * Validate the parameters for type errors. 
	 */
	protected final void validateParameterTypes () {
		// Calling the getters is what checks each configured code; the results are discarded.
		this.getDuesPayCheckCharType();
		this.getAccountDebeCheckCharType();
	}

}
