package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters of the algorithm that generates an off cycle bill for the adjustment ids stored on the case.
 */
@SuppressWarnings("all")
public abstract class CmCACOffCycleBillGenerate_Gen extends
		AbstractAlgorithmComponent implements CmCACOffCycleBillGenerate {

	/**
	 * @return Characteristic Type
	 * This is the case characteristic type used to store Adjustment Ids information.
	 */
	public final CharacteristicType getAdjustmentIdChar()
	{
		// Position 0 must name an existing characteristic type. Otherwise validateSoftEntityExists
		// reports it.
		String idParm = getSoftParameter(0);
		CharacteristicType_Id charTypeEntityId = new CharacteristicType_Id(idParm);
		CharacteristicType charEntity =  charTypeEntityId.getEntity();
		validateSoftEntityExists("adjustmentIdChar", 0, (EntityId) charTypeEntityId, charEntity);
		return charEntity;
	}
 
	/**
	 * @return String
	 * This is the service agreement type from which we derive Meter Security SA information.
	 */
	public final String getMeterSecuritySAType()
	{
		// Required. invoke compares it case-insensitively with the SA type code of each SA on the
		// account.
		String result =  getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("meterSecuritySAType", 1);
		}
		return result;
	}

	/**
	 * @return Characteristic Type
	 * This characteristic type is used to store the off cycle bill generator Id on the case.
	 */
	public final CharacteristicType getOffCycleBillIdChar()
	{
		// Characteristic type under which the generated off cycle bill generator id is written
		// back to the case.
		String idParm = getSoftParameter(2);
		CharacteristicType_Id charTypeEntityId = new CharacteristicType_Id(idParm);
		CharacteristicType charEntity =  charTypeEntityId.getEntity();
		validateSoftEntityExists("offCycleBillIdChar", 2, (EntityId) charTypeEntityId, charEntity);
		return charEntity;
	}

	/**
	 * @return Characteristic Type
	 */
	public final CharacteristicType getCharTypeMTRSECUP()
	{
		// Positions 3 and 4 get the same existence check as the other characteristic types.
		String idParm = getSoftParameter(3);
		CharacteristicType_Id charTypeEntityId = new CharacteristicType_Id(idParm);
		CharacteristicType charEntity =  charTypeEntityId.getEntity();
		validateSoftEntityExists("charTypeMTRSECUP", 3, (EntityId) charTypeEntityId, charEntity);
		return charEntity;
	}

	/**
	 * @return Characteristic Type
	 */
	public final CharacteristicType getCharTypeCOMeter()
	{
		String idParm = getSoftParameter(4);
		CharacteristicType_Id charTypeEntityId = new CharacteristicType_Id(idParm);
		CharacteristicType charEntity =  charTypeEntityId.getEntity();
		validateSoftEntityExists("charTypeCOMeter", 4, (EntityId) charTypeEntityId, charEntity);
		return charEntity;
	}


	/**
	 * Checks all five parameters in position order 0 to 4.
	 */
	final protected void validateParameterTypes() {
		// Validate parameter: adjustmentIdChar
		getAdjustmentIdChar();

		// Validate parameter: meterSecuritySAType
		getMeterSecuritySAType();

		// Validate parameter: offCycleBillIdChar
		getOffCycleBillIdChar();

		// Validate parameter: charTypeMTRSECUP
		getCharTypeMTRSECUP();

		// Validate parameter: charTypeCOMeter
		getCharTypeCOMeter();
	}

}
