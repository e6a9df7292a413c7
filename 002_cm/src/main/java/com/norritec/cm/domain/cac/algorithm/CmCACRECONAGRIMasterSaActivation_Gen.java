/*
 * Supplies the single parameter of the activation algorithm. getMasterSATypeChar reads soft
 * parameter 0 as a characteristic type id, loads that entity and has validateSoftEntityExists
 * check it. validateParameterTypes calls this getter, so a bad type is reported during parameter
 * validation as well as in invoke.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

@SuppressWarnings ("all")
public abstract class CmCACRECONAGRIMasterSaActivation_Gen extends AbstractAlgorithmComponent implements CmCACRECONAGRIMasterSaActivation {

	@Override
	protected final void validateParameterTypes() {
		this.getMasterSATypeChar();
	}
	
	/**
	 * Return the MasterSATypeChar soft parameter, validated against the characteristic type table.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType
	getMasterSATypeChar(){
		String idValue = (String)this.getSoftParameter(0);
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(idValue);
		com.norritec.base.domain.common.characteristicType.CharacteristicType MasterSATypeChar = (com.norritec.base.domain.common.characteristicType.CharacteristicType)id.getEntity();
		this.validateSoftEntityExists("MasterSATypeChar",0,id,MasterSATypeChar);
		return MasterSATypeChar;
	}
}
