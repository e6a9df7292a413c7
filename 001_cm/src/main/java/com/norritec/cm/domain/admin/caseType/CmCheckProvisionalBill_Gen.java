/*
 * Abstract base for the provisional-bill check that reads one required soft parameter, at position
 * 0, as a characteristic type entity. The getter turns the configured id into an entity and
 * reports a missing or unknown value through the inherited framework checks.
 * validateParameterTypes runs that getter so the parameter is checked up front.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AllowAllAlgorithmOverrides
 */
public abstract class CmCheckProvisionalBill_Gen extends
		AbstractAlgorithmComponent implements CmCheckProvisionalBill {
	public CmCheckProvisionalBill_Gen() {
	}
	/**
	 * Soft Parameter: BillBasicsCharType
	 * Bill Bascis Char type.
	 *
	 */
	public final CharacteristicType getBillBasicsCharType() {
		String entityId = getSoftParameter(0);
		if(entityId == null) {
			reportRequiredParameter("BillBasicsCharType", 0);
		}

		CharacteristicType_Id charID = new CharacteristicType_Id(entityId);
		CharacteristicType charType = charID.getEntity();
		validateSoftEntityExists("BillBasicsCharType", 0, (EntityId)charID, charType);

		return charType;
	}

	protected final void validateParameterTypes() {
		getBillBasicsCharType();
	}
}
