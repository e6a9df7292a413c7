/*
 * Reads the CMSTTypeCodeMonitor algorithm's soft parameters by position. Slots 0 to 3 hold
 * required characteristic-type codes, and each getter turns its code into an id, loads the entity
 * and checks that it exists. Slots 4 to 7 are returned as raw strings with no check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMSTTypeCodeMonitor_Gen extends AbstractAlgorithmComponent implements CMSTTypeCodeMonitor {

	public final CharacteristicType getPurposeOfSupply(){
		// A null slot means the parameter was not configured and is reported by name and position.
		// Example: code "X" in slot 0 becomes CharacteristicType_Id("X"), its entity is loaded,
		// and any failure is reported as PurposeOfSupply at slot 0.
		String idValue = getSoftParameter(0);
		if (idValue == null) {
			reportRequiredParameter("PurposeOfSupply", 0);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType PurposeOfSupply = id.getEntity();
		validateSoftEntityExists("PurposeOfSupply", 0, id, PurposeOfSupply);

		return PurposeOfSupply;
	}

	public final CharacteristicType getSTTypeCode(){
		String idValue = getSoftParameter(1);
		if (idValue == null) {
			reportRequiredParameter("STTypeCode", 1);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType STTypeCode = id.getEntity();
		validateSoftEntityExists("STTypeCode", 1, id, STTypeCode);

		return STTypeCode;
	}

	public final CharacteristicType getTotalLoad(){
		String idValue = getSoftParameter(2);
		if (idValue == null) {
			reportRequiredParameter("TotalLoad", 2);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TotalLoad = id.getEntity();
		validateSoftEntityExists("TotalLoad", 2, id, TotalLoad);

		return TotalLoad;
	}

	public final CharacteristicType getMeteredStatus(){
		String idValue = getSoftParameter(3);
		if (idValue == null) {
			reportRequiredParameter("MeteredStatus", 3);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MeteredStatus = id.getEntity();
		validateSoftEntityExists("MeteredStatus", 3, id, MeteredStatus);

		return MeteredStatus;
	}

	public final String getPermanentConnectionYesorNO(){
		// Returned exactly as configured, so null when slot 4 is empty; the text itself is not
		// checked.
		String result = getSoftParameter(4);

		return result;
	}

	public final String getTempConnectionYesorNO(){
		String result = getSoftParameter(5);

		return result;
	}

	public final String getTatkalPermanentConnectionYesorNO(){
		String result = getSoftParameter(6);

		return result;
	}

	public final String getTypeOfPhase(){
		String result = getSoftParameter(7);

		return result;
	}

	/**
	 * Calls every getter once, in slot order 0 to 7, only for their checks, and discards the
	 * results.
	 */
	protected final void validateParameterTypes(){
		getPurposeOfSupply();
		getSTTypeCode();
		getTotalLoad();
		getMeteredStatus();
		getPermanentConnectionYesorNO();
		getTempConnectionYesorNO();
		getTatkalPermanentConnectionYesorNO();
		getTypeOfPhase();
	}
}
