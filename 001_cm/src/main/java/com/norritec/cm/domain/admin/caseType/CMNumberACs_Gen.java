/*
 * Gives typed access to two optional characteristic-type soft parameters at positions 0 and 1. An
 * unset parameter yields null instead of a required-parameter report. A set id is loaded and
 * checked for existence, so callers must handle null but never receive an id that names no record.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMNumberACs_Gen extends AbstractAlgorithmComponent implements
		CMNumberACs {

	/** 
	 * Get Parameter numACSoftParam
	 */
	public final CharacteristicType getNumACSoftParam() {
		String id = (String)getSoftParameter(0);
		// Returning before validation makes the parameter optional: no entity is loaded or checked
		// when the id is absent.
		if(id==null)
			return null; 
		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = (CharacteristicType)(entityId).getEntity();
		validateSoftEntityExists("numACSoftParam",0,(EntityId)entityId,entity);
		return entity; 
	}
	/** 
	 * Get Parameter newNumAcSoftParam
	 */
	public final CharacteristicType getNewNumAcSoftParam() {
		String id = (String)getSoftParameter(1);
		if(id==null)
			return null; 
		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = (CharacteristicType)(entityId).getEntity();
		validateSoftEntityExists("newNumAcSoftParam",1,(EntityId)entityId,entity);
		return entity; 
	}

	/**
	 * Only configured ids are checked here; an unset parameter passes because its getter returns
	 * null first.
	 */
	protected final void validateParameterTypes() {
		getNumACSoftParam();
		getNewNumAcSoftParam();
	}
}
