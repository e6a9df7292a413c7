/*
 * Reads soft parameter 0 as a characteristic type code and resolves it to its entity.
 * validateParameterTypes runs the same lookup, so a missing or unknown code is reported when the
 * parameters are validated.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmBillRevisionRebateFlagChange_Gen extends AbstractAlgorithmComponent implements
		CmBillRevisionRebateFlagChange {

	public final CharacteristicType getBillRevisionIdCharTypeName() {
		String idValue = getSoftParameter(0);
		if (idValue == null)
			reportRequiredParameter("BillRevisionIdCharTypeName",
					0);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType BillRevisionIdCharTypeName = (CharacteristicType) id
				.getEntity();
		// Both the id and the looked-up entity are passed, so a code that matches no
		// characteristic type is reported against parameter index 0.
		validateSoftEntityExists("BillRevisionIdCharTypeName",
				0, (EntityId) id, BillRevisionIdCharTypeName);
		return BillRevisionIdCharTypeName;
	}

	protected final void validateParameterTypes() {
		getBillRevisionIdCharTypeName();
	}
}
