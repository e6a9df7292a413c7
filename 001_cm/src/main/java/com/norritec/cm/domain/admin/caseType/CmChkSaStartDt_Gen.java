package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AllowAllAlgorithmOverrides
 */
public abstract class CmChkSaStartDt_Gen extends
		AbstractAlgorithmComponent implements CmChkSaStartDt {
	public CmChkSaStartDt_Gen() {
	}
	/**
	 * Soft Parameter: newSupplyType
	 * Supply Type .
	 * Optional
	 */
	public final CharacteristicType getNewSupplyType() {
		// Optional parameter: it returns null when empty instead of reporting an error.
		String entityId = getSoftParameter(0);
		if(entityId == null) {
			return null;
		}

		CharacteristicType_Id charID = new CharacteristicType_Id(entityId);
		CharacteristicType charType = charID.getEntity();
		validateSoftEntityExists("newSupplyType", 0, (EntityId)charID, charType);

		return charType;
	}
	/**
	 * Soft Parameter: newSaId
	 * Characteristics type for new SA Id where cross reference SA start date compared with bill end date
	 * Optional
	 */
	public final CharacteristicType getNewSaId() {
		// Optional parameter 1, handled the same way. It names the case characteristic that holds
		// the new SA id.
		String entityId = getSoftParameter(1);
		if(entityId == null) {
			return null;
		}

		CharacteristicType_Id charID = new CharacteristicType_Id(entityId);
		CharacteristicType charType = charID.getEntity();
		validateSoftEntityExists("newSaId", 1, (EntityId)charID, charType);

		return charType;
	}
	/**
	 * Soft Parameter: SupplyTypeList
	 * List of Supply Type value . Must be comma seperator. Optional 
	 * Optional
	 */
	public final String getSupplyTypeList() {
		// Returned unparsed. The Impl splits it on commas without trimming, so "A,B" matches case
		// value B, but "A, B" yields " B", which a trimmed case value never equals.
		String result = getSoftParameter(2);
		return result;
	}

	protected final void validateParameterTypes() {
		getNewSupplyType();
		getNewSaId();
		getSupplyTypeList();
	}
}
