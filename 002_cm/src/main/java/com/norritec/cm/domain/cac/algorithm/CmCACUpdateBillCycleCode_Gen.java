package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACUpdateBillCycleCode_Gen extends AbstractAlgorithmComponent implements CmCACUpdateBillCycleCode {

	/** To identify the characteristic type */
	public final CharacteristicType getCharType() {
		// Parameter 0 must name an existing characteristic type; validateSoftEntityExists reports
		// it if it does not.
		String idValue = this.getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType charType = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("charType", 0, id, charType);
		return charType;
	}

	/** Flag telling whether the new account number is taken from the case characteristics */
	public final String getNewAccntCharFlag() {
		// A missing value is reported as required, but null is still returned to the caller.
		String result = this.getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("newAccntCharFlag", 1);
		}
		return result;
	}

	/** Characteristic type holding the new account ID on the case */
	public final CharacteristicType getNewAcctId() {
		// Parameter 2 is the characteristic type that holds the new account ID on the case.
		String idValue = this.getSoftParameter(2);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType newAcctId = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("newAcctId", 2, id, newAcctId);
		return newAcctId;
	}

	/**
	 * Calling each getter once validates all three soft parameters: two entity lookups and one
	 * required value.
	 */
	protected final void validateParameterTypes() {
		this.getCharType();
		this.getNewAccntCharFlag();
		this.getNewAcctId();
	}

}
