/*
 * Resolves soft parameter 0 to a characteristic type entity and checks that it exists. The email
 * algorithm then matches case characteristics against it, and validateParameterTypes calls the
 * same getter so the check also runs during parameter validation.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameter 0 (MAILUPDT) is the case characteristic type holding the email address.
 */
public abstract class CmPostMailCharOnPrsn_Gen extends
		AbstractAlgorithmComponent implements CmPostMailCharOnPrsn {

	public final CharacteristicType getMAILUPDT() {
		// Each call reads and resolves the parameter again. Nothing is cached between calls.
		String idValue = this.getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MAILUPDT = id.getEntity();
		this.validateSoftEntityExists("MAILUPDT", 0, id, MAILUPDT);
		return MAILUPDT;
	}

	protected final void validateParameterTypes() {
		this.getMAILUPDT();
	}
}
