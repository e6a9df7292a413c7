/*
 * Reads seven positional soft parameters for the final-bill monitor algorithm. The three
 * characteristic-type parameters are turned into entities and checked to exist. The bill cycle
 * code is optional and may be null, and the other three strings report a required-parameter error
 * when null. validateParameterTypes calls every getter in order, so all parameters are checked
 * together.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmFinalBillMonitor_Gen extends AbstractAlgorithmComponent
		implements
			CmFinalBillMonitor {

	public final CharacteristicType getMasterSA() {

		// Position 0 holds a characteristic type code; the entity it names is fetched, and
		// validateSoftEntityExists reports it under the name masterSA if it is absent.
		String idValue = getSoftParameter(0);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType masterSA = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("masterSA", 0, (EntityId) id, masterSA);

		return masterSA;
	}

	public final CharacteristicType getNewAccountChar() {

		String idValue = getSoftParameter(1);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType newAccountChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("newAccountChar", 1, (EntityId) id, newAccountChar);

		return newAccountChar;
	}

	public final String getBillCycleCode() {

		// Unlike the getters around it, this one does not require a value, so callers must handle
		// null.
		String result = getSoftParameter(2);

		return result;
	}

	public final String getBinderStatus() {

		String result = getSoftParameter(3);

		if (result == null) {
			reportRequiredParameter("binderStatus", 3);
		}

		return result;
	}

	public final String getNextState() {

		String result = getSoftParameter(4);

		if (result == null) {
			reportRequiredParameter("nextState", 4);
		}

		return result;
	}

	public final String getBillCycleFlag() {

		String result = getSoftParameter(5);

		if (result == null) {
			reportRequiredParameter("billCycleFlag", 5);
		}

		return result;
	}

	public final CharacteristicType getPreAuditChar() {

		String idValue = getSoftParameter(6);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType preAuditChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("preAuditChar", 6, (EntityId) id, preAuditChar);

		return preAuditChar;
	}

	protected final void validateParameterTypes() {

		getMasterSA();
		getNewAccountChar();
		getBillCycleCode();
		getBinderStatus();
		getNextState();
		getBillCycleFlag();
		getPreAuditChar();

	}

}
