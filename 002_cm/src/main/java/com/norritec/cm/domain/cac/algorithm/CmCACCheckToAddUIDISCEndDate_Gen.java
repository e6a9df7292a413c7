package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/*|-------------------------------------------------------------------------------------------------------------------------------------------*
/* Algorithm	

	Algorithm to check the Discontinuance flag on a case t if it is not set to specified value.
	If it is FALSE or null, then this algorithm will check the flag, and if it is set to TRUE , it will set the
	Discontinuance End Dated with current date. Both the characteristic values are setup at parameter level
    This algorithm is used during the enter status of the case
+-----------------------------------------------------------------------------------------------------------------------------------------------*/

public abstract class CmCACCheckToAddUIDISCEndDate_Gen extends AbstractAlgorithmComponent implements CmCACCheckToAddUIDISCEndDate {

	//Soft Parameter Definitions
	/**
	* Char Type Discontinuance Flag
	
	*/
	public final CharacteristicType getCharTypediscFlag() {
		// Parameters are read by position 0 to 3 and must match that order in the algorithm type
		// setup. An unknown characteristic type is reported through validateSoftEntityExists.
		String id = ((String)getSoftParameter(0));
		CharacteristicType_Id id2 = new CharacteristicType_Id(id);
		CharacteristicType entity = ((CharacteristicType)id2.getEntity());
		validateSoftEntityExists("charTypediscFlag", 0, id2, entity);
		return entity;
	}

	/**
	* Char Type Discontinuance EndDate Flag
	
	*/
	public final CharacteristicType getCharTypeDiscEndDateFlag() {
		String id = ((String)getSoftParameter(1));
		CharacteristicType_Id id2 = new CharacteristicType_Id(id);
		CharacteristicType entity = ((CharacteristicType)id2.getEntity());
		validateSoftEntityExists("charTypeDiscEndDateFlag", 1, id2, entity);
		return entity;
	}

	/**
	* Disc Flag Char Value Not Equal To
	
	*/
	public final String getDiscFlagCharValueNotEqualTo() {
		// A null value is reported as a missing required parameter. The change-to value below
		// follows the same rule.
		String value = ((String)getSoftParameter(2));
		if ((value == null))
			reportRequiredParameter("discFlagCharValueNotEqualTo", 2);
		return value;
	}

	/**
	* Change Disc Flag Char Value To
	
	*/
	public final String getChangeDiscFlagCharValueTo() {
		String value = ((String)getSoftParameter(3));
		if ((value == null))
			reportRequiredParameter("changeDiscFlagCharValueTo", 3);
		return value;
	}

	

	/**
	 * Calls each getter so that all four parameters get their existence or required check during
	 * validation.
	 */
	protected final void validateParameterTypes() {
		
		getCharTypediscFlag();
		getCharTypeDiscEndDateFlag();
		getDiscFlagCharValueNotEqualTo();
		getChangeDiscFlagCharValueTo();
		}
}
