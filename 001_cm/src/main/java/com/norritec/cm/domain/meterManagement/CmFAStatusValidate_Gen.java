/*
 * Gives typed access to the algorithm's three soft parameters. Position 0 is a field activity
 * type, position 1 is a characteristic type and position 2 is free text listing case statuses. The
 * first two report a missing value as a required parameter and check that the entity exists; the
 * third may be null. validateParameterTypes reads all three, so bad configuration shows up when
 * the parameters are validated.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

abstract public class CmFAStatusValidate_Gen extends
		AbstractAlgorithmComponent implements CmFAStatusValidate {

	public final FieldActivityType getFaType() {
		String idValue;
		idValue = getSoftParameter(0);
		if (idValue == null) {
			reportRequiredParameter("FaType", 0);
		}
		FieldActivityType_Id iD;
		iD = new FieldActivityType_Id(idValue);
		FieldActivityType FaType;
		FaType = (FieldActivityType) iD.getEntity();
		validateSoftEntityExists("FaType", 0, (EntityId) iD, FaType);
		return FaType;
	}

	public final CharacteristicType getFaIdChartype() {
		String idValue;
		idValue = getSoftParameter(1);
		if (idValue == null) {
			reportRequiredParameter("FaIdChartype", 1);
		}
		CharacteristicType_Id iD;
		iD = new CharacteristicType_Id(idValue);
		CharacteristicType FaIdChartype;
		FaIdChartype = (CharacteristicType) iD.getEntity();
		validateSoftEntityExists("FaIdChartype", 1, (EntityId) iD, FaIdChartype);
		return FaIdChartype;
	}

	/**
	 * Optional. CmFAStatusValidate_Impl splits it on commas; when it is null or blank, no next
	 * status is allowed past an incomplete field activity.
	 */
	public final String getCaseStats() {
		String result;
		result = getSoftParameter(2);
		
		return result;
	}

	protected final void validateParameterTypes() {
		getFaType();
		getFaIdChartype();
		getCaseStats();
	}
}
