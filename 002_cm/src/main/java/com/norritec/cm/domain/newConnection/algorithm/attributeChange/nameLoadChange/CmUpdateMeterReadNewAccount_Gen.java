package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This class is the generated superclass for the CmUpdateMeterReadNewAccount algorithm type.
 */
public abstract class CmUpdateMeterReadNewAccount_Gen extends AbstractAlgorithmComponent
		implements CmUpdateMeterReadNewAccount {

	/**
	 * Each parameter is read once here so that a missing or unknown value is reported during
	 * parameter validation.
	 */
	@Override
	protected final void validateParameterTypes() {
		this.getNewAccountChar();
		this.getFaType();
		this.getMasterSA();
		this.getNextState();
	}

	
	/**
	* Returns the New Account Characteristic attribute.
	*/
	public final CharacteristicType getNewAccountChar() {
		// Soft parameter 0 is a characteristic type code. If no such type exists, it is reported
		// by name and position.
		String idValue = getSoftParameter( 0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ref = id.getEntity();
		validateSoftEntityExists("newAccountChar", 0, id, ref);
		return ref;
	}
	
	
	/**
	* Returns the FA Type attribute.
	*/
	public final String getFaType() {
		// String parameters are checked only for being null. Their content is not validated.
		String value = getSoftParameter(1);
		if (value == null) {
			reportRequiredParameter("faType", 1);
		}
		return value;
	}
	
	
	/**
	* Returns the Master SA characteristic type attribute.
	*/
	public final CharacteristicType getMasterSA() {
		// Positions must match the algorithm type's parameter order. Position 2 is the master SA
		// characteristic type.
		String idValue = getSoftParameter( 2);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ref = id.getEntity();
		validateSoftEntityExists("masterSA", 2, id, ref);
		return ref;
	}
	
	
	/**
	* Returns the Next State attribute.
	*/
	public final String getNextState() {
		String value = getSoftParameter(3);
		if (value == null) {
			reportRequiredParameter("nextState", 3);
		}
		return value;
	}

}
