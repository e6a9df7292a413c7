/*
 * Reads the four soft parameters of the bill cycle posting algorithm. Positions 0 to 2 are
 * characteristic type ids, each loaded as an entity and checked with validateSoftEntityExists.
 * Position 3, the binder status, is a plain string that must be present. validateParameterTypes
 * calls all four getters in order so each check runs during parameter validation.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostBillCycleCodeToAccount_Gen extends
		AbstractAlgorithmComponent implements
		CmPostBillCycleCodeToAccount {

	/**
	 * The id string at position 0 is wrapped, loaded and validated under the name
	 * MeterReadSeqNumber; positions 1 and 2 follow the same steps.
	 */
	public final CharacteristicType getMeterReadSeqNumber() {
			String idValue = getSoftParameter(0);
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			CharacteristicType MeterReadSeqNumber = id.getEntity();
			validateSoftEntityExists("MeterReadSeqNumber", 0, id,
					MeterReadSeqNumber);
		return MeterReadSeqNumber;
	}

	public final CharacteristicType getBinderCharType() {
			String idValue = getSoftParameter(1);
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			CharacteristicType BinderCharType = id.getEntity();
			validateSoftEntityExists("BinderCharType", 1, id, BinderCharType);
		return BinderCharType;
	}

	public final CharacteristicType getPreAuditChar() {
			String idValue = getSoftParameter(2);
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			CharacteristicType PreAuditChar = id.getEntity();
			validateSoftEntityExists("PreAuditChar", 2, id, PreAuditChar);
		return PreAuditChar;
	}

	/**
	 * A null binder status is reported as a required parameter, but null is still returned.
	 */
	public final String getBinderStatus() {
			String result = getSoftParameter(3);
			if (result == null) {
				reportRequiredParameter("BinderStatus", 3);
			}
		return result;
	}

	/**
	 * The checks run in parameter order, so reported problems follow positions 0 to 3.
	 */
	@Override
	protected final void validateParameterTypes() {
		getMeterReadSeqNumber();
		getBinderCharType();
		getPreAuditChar();
		getBinderStatus();
	}
}
