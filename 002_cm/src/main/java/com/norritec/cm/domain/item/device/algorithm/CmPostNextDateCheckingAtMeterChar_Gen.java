package com.norritec.cm.domain.item.device.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostNextDateCheckingAtMeterChar_Gen extends AbstractAlgorithmComponent
	implements CmPostNextDateCheckingAtMeterChar {

	/** 
	 * Characteristic holding the number of days until the next check
	 */
	public final CharacteristicType getPEOC() {
		// Soft parameter positions 0, 1 and 2 map to PEOC, DOPC and NDMC. Reordering the algorithm
		// type parameters changes which getter reads which value.
		String _param = getSoftParameter(0);
		CharacteristicType_Id _paramId = new CharacteristicType_Id(_param);
		CharacteristicType _paramEntity = (CharacteristicType) _paramId.getEntity();
		// Checks that the configured id names an existing characteristic type before it is
		// returned.
		validateSoftEntityExists("PEOC", 0, (EntityId) _paramId, _paramEntity);
		return _paramEntity;
	}

	/** 
	 * Date of Previous Check
	 */
	public final CharacteristicType getDOPC() {
		String _param = getSoftParameter(1);
		CharacteristicType_Id _paramId = new CharacteristicType_Id(_param);
		CharacteristicType _paramEntity = (CharacteristicType) _paramId.getEntity();
		validateSoftEntityExists("DOPC", 1, (EntityId) _paramId, _paramEntity);
		return _paramEntity;
	}

	/** 
	 * Next Date of Meter Check
	 */
	public final CharacteristicType getNDMC() {
		String _param = getSoftParameter(2);
		CharacteristicType_Id _paramId = new CharacteristicType_Id(_param);
		CharacteristicType _paramEntity = (CharacteristicType) _paramId.getEntity();
		validateSoftEntityExists("NDMC", 2, (EntityId) _paramId, _paramEntity);
		return _paramEntity;
	}

	/**
	 * Validate that soft parameter values of this algorithm component are of the proper types
	 */
	protected final void validateParameterTypes() {
		// Calling each getter resolves and checks all three parameters up front.
		getPEOC();
		getDOPC();
		getNDMC();
	}

}
