/*
 * Abstract base that reads the algorithm's three positional soft parameters: two characteristic
 * types, each checked to exist, and a required adjustment type code. validateParameterTypes calls
 * all three getters so that bad configuration is reported through those checks.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACTransferDeptToDiffAcctDEP_SATRAN_Gen extends
		AbstractAlgorithmComponent implements CmCACTransferDeptToDiffAcctDEP_SATRAN {

	/**
	 * The Characteristic type soft parameter
	 */
	public final CharacteristicType getCharType() {
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType charType = (CharacteristicType) id.getEntity();
		// The parameter name and index are passed so that a failed lookup names the slot at fault.
		validateSoftEntityExists("charType", 0, (EntityId) id, charType);
		return charType;
	}

	/**
	 * The Characteristic type contains the value of possible transfer account
	 */
	public final CharacteristicType getTransferAccount() {
		String idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType transferAccount = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("transferAccount", 1, (EntityId) id, transferAccount);
		return transferAccount;
	}

	/**
	 * The adjustment type needs to create transfer adjustment
	 */
	public final String getTransferAdjType() {
		String result = getSoftParameter(2);
		// A missing value is reported as a required parameter; null is still returned to the
		// caller.
		if (result == null) {
			reportRequiredParameter("transferAdjType", 2);
		}
		return result;
	}

	protected final void validateParameterTypes() {
		// Each getter is called only for its checks, and the results are discarded.
		getCharType();
		getTransferAccount();
		getTransferAdjType();
	}

}
