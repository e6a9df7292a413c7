/*
 * Resolves soft parameter 0 to a characteristic type entity and checks that it exists. The phone
 * algorithm then matches case characteristics against it, and validateParameterTypes calls the
 * same getter so the check also runs during parameter validation.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameter 0 (MOBUPDT) is the case characteristic type holding the mobile number.
 */
public abstract class CmPostCharValueOnPerPhone_Gen extends
		AbstractAlgorithmComponent implements CmPostCharValueOnPerPhone {

	public final CharacteristicType getMOBUPDT() {
		// Each call reads and resolves the parameter again. Nothing is cached between calls.
		String idValue = this.getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MOBUPDT = id.getEntity();
		this.validateSoftEntityExists("MOBUPDT", 0, id, MOBUPDT);
		return MOBUPDT;
	}

	protected final void validateParameterTypes() {
		this.getMOBUPDT();
	}
}
