/*
 * Holds the single soft parameter of the device-test-flag algorithm. getCharType reads slot 0 as a
 * characteristic type id, loads that entity and hands both to the base-class existence check.
 * validateParameterTypes triggers the same check.
 */
package com.norritec.cm.domain.item.device.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdateDeviceTestStatusFlag_Gen extends AbstractAlgorithmComponent
	implements CmUpdateDeviceTestStatusFlag {

	/** 
	 * Characteristic Type
	 */
	public final CharacteristicType getCharType() {
		// Slot 0 is the algorithm's first configured soft parameter.
		String _param = getSoftParameter(0);
		CharacteristicType_Id _paramId = new CharacteristicType_Id(_param);
		CharacteristicType _paramEntity = (CharacteristicType) _paramId.getEntity();
		validateSoftEntityExists("charType", 0, (EntityId) _paramId, _paramEntity);
		return _paramEntity;
	}

	/**
	 * Validate that soft parameter values of this algorithm component are of the proper types
	 */
	protected final void validateParameterTypes() {
		// Called only for its existence check; the returned entity is discarded.
		getCharType();
	}

}
