/*
 * Base class that reads the off-cycle bill algorithm's four positional soft parameters and checks
 * them. Position 0 is resolved to a characteristic type that must exist, and positions 1 to 3 are
 * required strings.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmGenerateOffCycleBill_Gen extends
		AbstractAlgorithmComponent implements CmGenerateOffCycleBill {

	public CmGenerateOffCycleBill_Gen() {
	}

	/**
	 * Resolves position 0 to a CharacteristicType entity; validateSoftEntityExists checks that the
	 * entity was found.
	 */
	public final CharacteristicType getOffCycleBillIdChar() {
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType OffCycleBillIdChar = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("OffCycleBillIdChar", 0, (EntityId) id,
				OffCycleBillIdChar);
		return OffCycleBillIdChar;
	}

	/**
	 * Returns the raw comma-separated adjustment type list, reporting it as required when it is
	 * null.
	 */
	public final String getAdjustmentTypesList() {
		String result = getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("AdjustmentTypesList", 1);
		}
		return result;
	}

	public final String getMeterSecuritySAType() {
		String result = getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("MeterSecuritySAType", 2);
		}
		return result;
	}

	public final String getEstablishmentSAType() {
		String result = getSoftParameter(3);
		if (result == null) {
			reportRequiredParameter("EstablishmentSAType", 3);
		}
		return result;
	}

	/**
	 * Calls every getter once so that each parameter's check runs.
	 */
	protected final void validateParameterTypes() {
		getOffCycleBillIdChar();
		getAdjustmentTypesList();
		getMeterSecuritySAType();
		getEstablishmentSAType();
	}
}
