package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Typed access to this algorithm's single soft parameter.
 */
public abstract class CMNumberAcsAlgo_Gen extends AbstractAlgorithmComponent implements
		CMNumberAcsAlgo {

	/**
	 * This is the CHAR TYPE that stores the new NUMAC to apply.
	 * Returns null if the parameter is not provided.
	 * 
	 * @return CharacteristicType
	 **/
	public final CharacteristicType getNumAcSoftParam() {
		// Soft parameter 0 is optional, and null is returned when it is not configured.
		String numAcSoftParamId = getSoftParameter(0);
		if(numAcSoftParamId==null)
			return null;
		CharacteristicType_Id numAcSoftParamEntityId = new CharacteristicType_Id( numAcSoftParamId);
		CharacteristicType numAcSoftParam =numAcSoftParamEntityId.getEntity();
        
		validateSoftEntityExists("numAcSoftParam",0,numAcSoftParamEntityId,numAcSoftParam);
		return numAcSoftParam;
	}
	@Override
	protected final void validateParameterTypes() {
		// Only checks that a configured value resolves; an absent one passes validation.
		getNumAcSoftParam();	
	}
}
