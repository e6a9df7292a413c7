package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameter access for the SA/SP meter read date algorithm.
 * 
 */
public abstract class CmUpdateSASPMeterReadDate_Gen extends
        AbstractAlgorithmComponent implements CmUpdateSASPMeterReadDate {

	/**
	 * this method fetches the value of master SA char type.
	 */
	public final CharacteristicType getMasterSATypeChar() {

		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MasterSATypeChar = id.getEntity();
		// Adds a validation error when the characteristic type named by soft parameter 0 does not
		// exist.
		this.validateSoftEntityExists("MasterSATypeChar", 0, id, MasterSATypeChar);
		return MasterSATypeChar;
	}

    /**
    * Checks for invalid parameter types
    */
    protected final void validateParameterTypes() {
        // Fetching the parameter runs its existence check.
        this.getMasterSATypeChar();
        
    }
}
