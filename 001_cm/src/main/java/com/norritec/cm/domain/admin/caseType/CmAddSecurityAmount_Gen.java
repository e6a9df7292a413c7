/*
 * Reads the algorithm's single soft parameter, at position 0, as a characteristic type id and
 * loads that characteristic type. A missing value is reported as a required parameter, and the
 * loaded entity is checked to exist before being returned. validateParameterTypes runs this
 * getter, so a bad parameter is caught by that check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated algorithm superclass.
 */
public abstract class CmAddSecurityAmount_Gen extends
		AbstractAlgorithmComponent implements CmAddSecurityAmount {

	/**
	 * Returns the value of the TPayAmount-CHAR algorithm soft parameter.
	 * 
	 */
	public final CharacteristicType getTPayAmount() {

		String idValue = this.getSoftParameter(0);
		if (idValue == null) {
			reportRequiredParameter("TPayAmount", 0);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TPayAmount = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("TPayAmount", 0, id, TPayAmount);
		return TPayAmount;
	}

	protected final void validateParameterTypes() {
		getTPayAmount();

	}
}
