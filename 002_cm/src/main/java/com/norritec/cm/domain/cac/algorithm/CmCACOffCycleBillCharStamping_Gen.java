package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters of the auto transition algorithm that moves the case to the configured
 * next status once an off cycle bill id characteristic is present on the case.
 * 
 */
@SuppressWarnings("all")
public abstract class CmCACOffCycleBillCharStamping_Gen extends
		AbstractAlgorithmComponent implements CmCACOffCycleBillCharStamping {

	/**
	 * @return String
	 * This is used to store the next status of the given case as output for the algorithm.
	 */
	public final String getNextStatus()
	{
		// Soft parameter 0 is required. A missing value is reported through
		// reportRequiredParameter.
		String result =  getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("nextStatus", 0);
		}
		return result;
	}
 
	/**
	 * @return Characteristic Type
	 */
	public final CharacteristicType getReconOCBChar()
	{
		// Position 1 must name an existing characteristic type. Otherwise validateSoftEntityExists
		// reports it.
		String idParm = getSoftParameter(1);
		CharacteristicType_Id charTypeEntityId = new CharacteristicType_Id(idParm);
		CharacteristicType charEntity =  charTypeEntityId.getEntity();
		validateSoftEntityExists("reconOCBChar", 1, (EntityId) charTypeEntityId, charEntity);
		return charEntity;
	}

	/**
	 * @return Characteristic Type
	 */
	public final CharacteristicType getAdjustmentIdChar()
	{
		// Position 2 gets the same existence check as position 1.
		String idParm = getSoftParameter(2);
		CharacteristicType_Id charTypeEntityId = new CharacteristicType_Id(idParm);
		CharacteristicType charEntity =  charTypeEntityId.getEntity();
		validateSoftEntityExists("adjustmentIdChar", 2, (EntityId) charTypeEntityId, charEntity);
		return charEntity;
	}


	/**
	 * Each getter is called once, so all three parameters are checked in position order 0 to 2.
	 */
	final protected void validateParameterTypes() {
		// Validate parameter: nextStatus
		getNextStatus();

		//Validate parameter: reconOCBChar
		getReconOCBChar();

		//Validate parameter: adjustmentIdChar
		getAdjustmentIdChar();
	}

}
