/*
 * Reads three soft parameters by fixed position. Slot 0 is a characteristic type id that is turned
 * into an entity and checked to exist. Slots 1 and 2 are returned as raw state-name strings. A
 * null slot is reported as a required parameter under its display name and position.
 * validateParameterTypes reads all three slots so they are checked together.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAutoTransitForLoadEnhancementMtrReplace_Gen
	extends AbstractAlgorithmComponent
	implements CmAutoTransitForLoadEnhancementMtrReplace {
	
	public final CharacteristicType getMeterReplacementStatusCharTypeName() {
		String idValue = getSoftParameter(0);
		if (idValue==null) {
			reportRequiredParameter("MeterReplacementStatusCharTypeName", 0);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MeterReplacementStatusCharTypeName = id.getEntity();
		// Both the built id and the looked-up entity go to the existence check, which reports
		// against position 0.
		validateSoftEntityExists("MeterReplacementStatusCharTypeName", 0, id, MeterReplacementStatusCharTypeName);
		return MeterReplacementStatusCharTypeName;
	}
	public final String getEstimationStateName() {
		String result = getSoftParameter(1);
		if (result==null) {
			reportRequiredParameter("EstimationStateName", 1);
		}
		return result;
	}
	public final String getEquipmentreplacementStateName() {
		String result = getSoftParameter(2);
		if (result==null) {
			reportRequiredParameter("EquipmentreplacementStateName", 2);
		}
		return result;
	}
	protected final void validateParameterTypes() {
		getMeterReplacementStatusCharTypeName();
		getEstimationStateName();
		getEquipmentreplacementStateName();
	}
}
