/*
 * Abstract base that reads two required soft parameters, each a characteristic type: position 0
 * holds the dishonored cheque count type and position 1 the last cheque paid type. Each getter
 * turns the configured id into an entity and reports a missing or unknown value through the
 * inherited checks. validateParameterTypes calls both getters in position order.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AllowAllAlgorithmOverrides
 */
public abstract class CmChequeDishonorInsertionUpdation_Gen extends
		AbstractAlgorithmComponent implements CmChequeDishonorInsertionUpdation {
	public CmChequeDishonorInsertionUpdation_Gen() {
	}
	/**
	 * Soft Parameter: ChequeDishonorCount
	 * Cheque Dishonor count characteristic type
	 *
	 */
	public final CharacteristicType getChequeDishonorCount() {
		String entityId = getSoftParameter(0);
		if(entityId == null) {
			reportRequiredParameter("ChequeDishonorCount", 0);
		}

		CharacteristicType_Id charID = new CharacteristicType_Id(entityId);
		CharacteristicType charType = charID.getEntity();
		validateSoftEntityExists("ChequeDishonorCount", 0, (EntityId)charID, charType);

		return charType;
	}
	/**
	 * Soft Parameter: LastPayCheque
	 * Last pay check characteristic type
	 *
	 */
	public final CharacteristicType getLastPayCheque() {
		// Same resolution as getChequeDishonorCount, but at position 1, so the two parameters must
		// be configured in this order.
		String entityId = getSoftParameter(1);
		if(entityId == null) {
			reportRequiredParameter("LastPayCheque", 1);
		}

		CharacteristicType_Id charID = new CharacteristicType_Id(entityId);
		CharacteristicType charType = charID.getEntity();
		validateSoftEntityExists("LastPayCheque", 1, (EntityId)charID, charType);

		return charType;
	}

	protected final void validateParameterTypes() {
		getChequeDishonorCount();
		getLastPayCheque();
	}
}
