/*
 * Reads three positional soft parameters: a characteristic type at slot 0, a required string at
 * slot 1 and an adjustment type at slot 2. The two entity slots are resolved to entities and
 * checked to exist. validateParameterTypes calls all three getters, so a missing required value or
 * an unknown entity code is reported during parameter validation.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmCreateAdjForAgumentationCharges_Gen
	extends
		AbstractAlgorithmComponent
	implements
		CmCreateAdjForAgumentationCharges
{
	public final CharacteristicType getCharForAmount() {

		String idValue = getSoftParameter(0);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CharForAmount = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("CharForAmount", 0, (EntityId) id, CharForAmount);

		return CharForAmount;
	}

	public final String getSAType() {

		String result = getSoftParameter(1);
		if (result == null)
		{
			// A missing slot 1 is reported, but the null is still returned to the caller.
			reportRequiredParameter("SAType", 1);
		}
		return result;
	}

	public final AdjustmentType getAdjustmentType() {

		String idValue = getSoftParameter(2);

		// Same resolve-then-verify pattern as slot 0, reported under the name AdjustmentType.
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType adjustmentType = (AdjustmentType) id.getEntity();
		validateSoftEntityExists("AdjustmentType", 2, (EntityId) id, adjustmentType);

		return adjustmentType;
	}

	@Override
	protected final void validateParameterTypes() {
		getCharForAmount();
		getSAType();
		getAdjustmentType();
	}
}
