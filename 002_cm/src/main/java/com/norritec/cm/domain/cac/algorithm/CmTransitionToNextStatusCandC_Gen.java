/*
 * Supplies three soft parameters for the auto-transition algorithm. Slot 0 is a characteristic
 * type that must exist, slot 1 is a required characteristic value, and slot 2 is a required next
 * status code. validateParameterTypes calls each getter, so a missing value or an unknown
 * characteristic type is reported together.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmTransitionToNextStatusCandC_Gen extends
		AbstractAlgorithmComponent implements CmTransitionToNextStatusCandC {
	
	public final CharacteristicType getCharTypeCode() {
		String id = getSoftParameter(0);
		CharacteristicType_Id newId = new CharacteristicType_Id(id);
		CharacteristicType getCharTypeCode = newId.getEntity();
		// An id that names no characteristic type is reported against charTypeCode at slot 0.
		validateSoftEntityExists("charTypeCode", 0, newId, getCharTypeCode);
		return getCharTypeCode;
	}
		
	public final String getCharValue() {
		String charValue = getSoftParameter(1);
		if (charValue == null) {
			reportRequiredParameter("charValue", 1);
		}
		return charValue;
	}
	
	public final String getNextStatus() {
		String nextStatus = getSoftParameter(2);
		if (nextStatus == null) {
			reportRequiredParameter("nextStatus", 2);
		}
		return nextStatus;
	}

	protected final void validateParameterTypes() {
		getCharTypeCode();
		getCharValue();
		getNextStatus();

	}
}
