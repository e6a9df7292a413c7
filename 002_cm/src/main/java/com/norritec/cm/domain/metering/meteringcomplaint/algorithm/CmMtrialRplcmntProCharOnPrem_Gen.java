/*
 * Reads two characteristic-type soft parameters and resolves each one to its entity. Each getter
 * takes the raw id string at its parameter index and returns null when none is set. Otherwise it
 * builds a CharacteristicType_Id, looks up the entity, and passes both to validateSoftEntityExists
 * with the parameter label and index. validateParameterTypes runs both getters so that the lookup
 * and check happen for each configured value.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This algorithm is used to transfer shift request and customer owned meter equipment characteristics from case
 * to premise.
 */
public abstract class CmMtrialRplcmntProCharOnPrem_Gen extends AbstractAlgorithmComponent implements CmMtrialRplcmntProCharOnPrem {
	/**
	 * Customer owned meter equipment characteristic type.
	 */
	public final CharacteristicType getCustomerOwnedMeterEquipmnt() {
		String idValue = (String) getSoftParameter(ParameterConst.CustomerOwenedMeterEquipmnt);

		// An unset parameter is optional here, because null comes back before any lookup and
		// callers have to test for it.
		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("CustomerOwnedMeterEquipmnt", ParameterConst.CustomerOwenedMeterEquipmnt, id, entity);

		return entity;
	}

	/**
	 * Shift request characteristic type.
	 */
	public final CharacteristicType getShiftReq() {
		String idValue = (String) getSoftParameter(ParameterConst.ShiftReq);

		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("ShiftReq", ParameterConst.ShiftReq, id, entity);

		return entity;
	}

	protected final void validateParameterTypes() {
		getCustomerOwnedMeterEquipmnt();
		getShiftReq();
	}

	protected static interface ParameterConst {
		public static final int CustomerOwenedMeterEquipmnt = 0;
		public static final int ShiftReq = 1;
	}
}
