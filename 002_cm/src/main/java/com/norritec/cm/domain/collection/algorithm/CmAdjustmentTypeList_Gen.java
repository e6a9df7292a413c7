package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Two soft parameters, read by position: 0 is CharTypeCd and 1 is masterSaTypeChar. Both must name
 * existing characteristic types.
 */
public abstract class CmAdjustmentTypeList_Gen extends AbstractAlgorithmComponent implements
		CmAdjustmentTypeList {
	//BEGIN_GENERATED
	/**
	* This method allows the parameter "CharTypeCd" to be retrieved.
	* @return	The value of the parameter
	*/
	public final CharacteristicType getCharTypeCd() {
		// Its value on the adjustment type names a second characteristic type. That type's values
		// map SA types to distribution codes.
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CharTypeCd = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("CharTypeCd", 0, (EntityId) id, CharTypeCd);
		return CharTypeCd;
	}
	/**
	* This method allows the parameter "masterSaTypeChar" to be retrieved.
	* @return	The value of the parameter
	*/
	public final CharacteristicType getMasterSaTypeChar() {
		String idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType masterSaTypeChar = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("masterSaTypeChar", 1, (EntityId) id, masterSaTypeChar);
		return masterSaTypeChar;
	}

	/**
	 * Calling both getters makes each parameter's existence check run at once.
	 */
	protected final void validateParameterTypes() {
		getCharTypeCd();
		getMasterSaTypeChar();
	}
	//END_GENERATED
}
