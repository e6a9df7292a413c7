package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSetPreAuditFlag_Gen extends AbstractAlgorithmComponent implements CmSetPreAuditFlag {

	/**
	 * Soft parameter 0 is the pre-audit value written to the case's own account. A blank value
	 * leaves that account unchanged.
	 */
	public final String getUpdtOldAcct() {
		java.lang.String result;
		// Get a reference to the input parameter and return it's value
		result = getSoftParameter(0);
		return result;
	}

	/**
	 * Soft parameter 1 is the pre-audit value written to the new account. A blank value skips that
	 * update.
	 */
	public final String getUpdtNewAcct() {
		java.lang.String result;
		// Get a reference to the input parameter and return it's value
		result = getSoftParameter(1);
		return result;
	}

	/**
	 * Parameters 2 and 3 name characteristic types. validateSoftEntityExists reports a
	 * configuration error when the id does not resolve to an entity.
	 */
	public final CharacteristicType getNewAccountChar() {
		CharacteristicType result;
		// Get a reference to the input parameter
		CharacteristicType_Id charId = new CharacteristicType_Id(getSoftParameter(2));
		result = charId.getEntity();
		validateSoftEntityExists("newAccountChar", 2, charId, result);
		return result;
	}

	public final CharacteristicType getPreAuditChar() {
		CharacteristicType result;
		// Get a reference to the input parameter
		CharacteristicType_Id charId = new CharacteristicType_Id(getSoftParameter(3));
		result = charId.getEntity();
		validateSoftEntityExists("preAuditChar", 3, charId, result);
		return result;
	}

	/**
	 * Perform the parameter validation on this class information.
	 */
	protected final void validateParameterTypes() {
		// Each getter runs its own check. Parameters 0 and 1 are optional, so here they are only
		// read.
		getUpdtOldAcct();
		getUpdtNewAcct();
		getNewAccountChar();
		getPreAuditChar();
	}
}
