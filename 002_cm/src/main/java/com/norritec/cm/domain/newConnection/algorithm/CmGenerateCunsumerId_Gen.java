/*
 * Resolves four characteristic types from the algorithm's soft parameters at positions 0 to 3.
 * validateParameterTypes fetches each one so that validateSoftEntityExists can check it, naming
 * the parameter and its position.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmGenerateCunsumerId_Gen extends
		AbstractAlgorithmComponent implements CmGenerateCunsumerId {
	public final CharacteristicType getSerialNumberChar() {
		String idValue = getSoftParameter(0);
		// Only this getter checks for an absent parameter and returns null. The other three pass
		// the parameter value straight into the id.
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType serialNumberChar = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("serialNumberChar", 0, id, serialNumberChar);
		return serialNumberChar;
	}

	public final CharacteristicType getChartypeForBinder() {
		String idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType chartypeForBinder = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("chartypeForBinder", 1, id,
				chartypeForBinder);
		return chartypeForBinder;
	}

	public final CharacteristicType getSDOChar() {
		String idValue = getSoftParameter(2);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType SDOChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("SDOChar", 2, id, SDOChar);
		return SDOChar;
	}

	public final CharacteristicType getCustID() {
		String idValue = getSoftParameter(3);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CustID = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("CustID", 3, id, CustID);
		return CustID;
	}

	/**
	 * Fetches positions 0, 1, 2 and 3 in order, so each parameter's entity gets its existence
	 * check.
	 */
	protected final void validateParameterTypes() {
		getSerialNumberChar();
		getChartypeForBinder();
		getSDOChar();
		getCustID();
	}
}
