/*
 * Reads the algorithm's seven soft parameters by position, 0 through 6, mostly as raw strings, and
 * leaves the CmMeterSecurityCharge methods, invoke among them, for subclasses to supply.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmMeterSecurityCharge_Gen extends AbstractAlgorithmComponent implements CmMeterSecurityCharge {

	public final String getMeterTypeChar() {
		String result = getSoftParameter(0);
		return result;
	}

	public final String getMeterSecFetCongig() {
		String result = getSoftParameter(1);
		return result;
	}
	
	public final String getConsumerMeter() {
		String result = getSoftParameter(2);
		return result;
	}

	/**
	 * Parameter 3 is turned into a characteristic type entity; a missing parameter returns null
	 * without validation, while a given one is checked by validateSoftEntityExists against the
	 * looked-up entity.
	 */
	public final CharacteristicType getNewAcctId() {
		String idValue = getSoftParameter(3);

		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);

		CharacteristicType newAcctId = (CharacteristicType) id.getEntity();

		validateSoftEntityExists("newAcctId", 3, id, newAcctId);

		return newAcctId;
	}

	public final String getMeterSecEnergySA() {
		String result = getSoftParameter(4);
		return result;
	}

	public final String getMeterSecNonEnergySa() {
		String result = getSoftParameter(5);
		return result;
	}
	
	
	public final String getMeterSecSaSelChar() {
		String result = getSoftParameter(6);
		return result;
	}
	
	

	/**
	 * Calls each getter once so every parameter is read, and parameter 3 is also checked as a
	 * characteristic type.
	 */
	protected final void validateParameterTypes() {
		getMeterTypeChar();
		getMeterSecFetCongig();
		getConsumerMeter();
		getNewAcctId();
		getMeterSecEnergySA();
		getMeterSecNonEnergySa();
		getMeterSecSaSelChar();
		
	}
}
