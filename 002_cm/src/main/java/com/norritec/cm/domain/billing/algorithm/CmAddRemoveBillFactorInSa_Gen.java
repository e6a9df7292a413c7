/*
 * Reads the two soft parameters of the bill factor algorithm: position 0 is the bill factor code
 * and position 1 is a characteristic type id. validateParameterTypes calls both getters, so a
 * missing bill factor or an unknown characteristic type is reported during parameter validation.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAddRemoveBillFactorInSa_Gen extends AbstractAlgorithmComponent implements CmAddRemoveBillFactorInSa {
    
	public final String getBillfactor() {
		String billFactor = getSoftParameter(0);
        if (billFactor == null) {
            reportRequiredParameter("billfactor", 0);
        }
        return billFactor;
	}
    
	public final CharacteristicType getCharType() {
		String characteristicType = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(characteristicType);
		CharacteristicType entity = (CharacteristicType) id.getEntity();
		// Reports parameter 1 when no characteristic type exists for the given id.
		validateSoftEntityExists("charType", 1, id, entity);
		return entity;
	}
	
	protected final void validateParameterTypes() {
		getBillfactor();
		getCharType();
	}
	
}
