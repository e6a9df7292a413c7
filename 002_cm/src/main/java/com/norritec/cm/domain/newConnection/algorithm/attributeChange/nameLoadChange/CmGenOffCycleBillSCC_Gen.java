/*
 * Gives typed access to six positional soft parameters. Entity parameters 0, 3 and 4 are resolved
 * to characteristic or adjustment types and checked with validateSoftEntityExists. String
 * parameters 1, 2 and 5 are reported as required when missing.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmGenOffCycleBillSCC_Gen extends
		AbstractAlgorithmComponent implements CmGenOffCycleBillSCC {

	/**
	 * Resolves the raw id to an entity and hands both the id and the lookup result to
	 * validateSoftEntityExists under index 0.
	 */
	public final CharacteristicType getOffCycleBillChar() {
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType offCycleBillChar = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("offCycleBillChar", 0, (EntityId) id, offCycleBillChar);
		return offCycleBillChar;
	}

	/**
	 * A missing value is reported, but null is still returned to the caller.
	 */
	public final String getEstablishmentSAType() {
		String result = getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("establishmentSAType", 1);
		}
		return result;
	}

	public final String getACDSAType() {
		String result = getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("ACDSAType", 2);
		}
		return result;
	}

	public final AdjustmentType getProcessFeeAdjType() {
		String idValue = getSoftParameter(3);
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType processFeeAdjType = (AdjustmentType) id.getEntity();
		validateSoftEntityExists("processFeeAdjType", 3, (EntityId) id,
				processFeeAdjType);
		return processFeeAdjType;
	}

	public final CharacteristicType getCharNewAcctId() {
		String idValue = getSoftParameter(4);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType charNewAcctId = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("charNewAcctId", 4, (EntityId) id, charNewAcctId);
		return charNewAcctId;
	}

	/**
	 * Only presence is checked here; any non-null text, whatever its value, passes.
	 */
	public final String getNewAccountCharFlag() {
		String result = getSoftParameter(5);
		if (result == null) {
			reportRequiredParameter("newAccountCharFlag", 5);
		}
		return result;
	}

	/**
	 * Calls every getter once, in index order, purely for their checks; all return values are
	 * discarded.
	 */
	protected final void validateParameterTypes() {
        getOffCycleBillChar();
        getEstablishmentSAType();
        getACDSAType();
        getProcessFeeAdjType();
        getCharNewAcctId();
        getNewAccountCharFlag();
    }
}
