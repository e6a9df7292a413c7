/*
 * Supplies three characteristic types read from the algorithm's soft parameters at positions 0, 1
 * and 2. Each getter reads the raw id, reports the parameter as required when it is null, loads
 * the characteristic type and checks that it exists before returning it. validateParameterTypes
 * calls all three getters in position order, so a missing or unknown value in any slot is reported
 * there.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated algorithm superclass.
 */
public abstract class CmAdditionalSecurityAmnt_Gen extends
		AbstractAlgorithmComponent implements CmAdditionalSecurityAmnt {
	/**
	 * Returns the value of the STTypeCode-CHAR algorithm soft parameter.
	 */
	public final CharacteristicType getSTTypeCode() {

		// The index given to getSoftParameter, reportRequiredParameter and
		// validateSoftEntityExists must match; position 0 here is STTypeCode.
		String idValue = this.getSoftParameter(0);
		if (idValue == null) {
			reportRequiredParameter("STTypeCode", 0);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType STTypeCode = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("STTypeCode", 0, id, STTypeCode);
		return STTypeCode;

	}

	/**
	 * Returns the value of the ConsumerType-CHAR algorithm soft parameter.
	 * 
	 */
	public final CharacteristicType getConsumerType() {

		// Position 1 is ConsumerType; reusing another getter's index would load the wrong
		// characteristic type.
		String idValue = this.getSoftParameter(1);
		if (idValue == null) {
			reportRequiredParameter("ConsumerType", 1);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ConsumerType = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("ConsumerType", 1, id, ConsumerType);
		return ConsumerType;
	}

	/**
	 * Returns the value of the PurPhaseSupply-CHAR algorithm soft parameter.
	 * 
	 * 
	 */
	public final CharacteristicType getPurPhaseSupply() {

		// Position 2 is PurPhaseSupply, the last soft parameter this class reads.
		String idValue = this.getSoftParameter(2);
		if (idValue == null) {
			reportRequiredParameter("PurPhaseSupply", 2);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType PurPhaseSupply = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("PurPhaseSupply", 2, id, PurPhaseSupply);
		return PurPhaseSupply;

	}

	protected final void validateParameterTypes() {

		getSTTypeCode();
		getConsumerType();
		getPurPhaseSupply();

	}

}
