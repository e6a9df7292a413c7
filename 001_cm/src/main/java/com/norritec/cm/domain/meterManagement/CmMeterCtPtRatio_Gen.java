/*
 * Supplies the four algorithm parameters as characteristic type entities, read from soft parameter
 * positions 0 to 3 in the order LPTR, IPTR, LCTR, ICTR.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * 
 * Generated
 */
public abstract class CmMeterCtPtRatio_Gen extends
		AbstractAlgorithmComponent implements CmMeterCtPtRatio {
	
	/**
	 * Returns the value of the "LPTR" algorithm parameter.
	 */
	public final CharacteristicType getLPTR() {
		// Each getter takes the same steps. It reads the raw code at its position and reports it
		// as a required parameter when absent. It then wraps the code in a characteristic type id,
		// loads the entity and has its existence validated before returning it.
		String fieldValue = getSoftParameter(0);
		if (fieldValue == null) reportRequiredParameter("LPTR", 0);
		CharacteristicType_Id idObject = new CharacteristicType_Id(fieldValue);
		CharacteristicType entity = (CharacteristicType) idObject.getEntity();
		validateSoftEntityExists("LPTR", 0, idObject, entity);
		return entity;
	}
	
	/**
	 * Returns the value of the "IPTR" algorithm parameter.
	 */
	public final CharacteristicType getIPTR() {
		String fieldValue = getSoftParameter(1);
		if (fieldValue == null) reportRequiredParameter("IPTR", 1);
		CharacteristicType_Id idObject = new CharacteristicType_Id(fieldValue);
		CharacteristicType entity = (CharacteristicType) idObject.getEntity();
		validateSoftEntityExists("IPTR", 1, idObject, entity);
		return entity;
	}
	
	/**
	 * LCTR sits at position 2, after IPTR, so the position order differs from the LPTR, LCTR,
	 * IPTR, ICTR order the invoke methods check.
	 */
	public final CharacteristicType getLCTR() {
		String fieldValue = getSoftParameter(2);
		if (fieldValue == null) reportRequiredParameter("LCTR", 2);
		CharacteristicType_Id idObject = new CharacteristicType_Id(fieldValue);
		CharacteristicType entity = (CharacteristicType) idObject.getEntity();
		validateSoftEntityExists("LCTR", 2, idObject, entity);
		return entity;
	}
	
	public final CharacteristicType getICTR() {
		String fieldValue = getSoftParameter(3);
		if (fieldValue == null) reportRequiredParameter("ICTR", 3);
		CharacteristicType_Id idObject = new CharacteristicType_Id(fieldValue);
		CharacteristicType entity = (CharacteristicType) idObject.getEntity();
		validateSoftEntityExists("ICTR", 3, idObject, entity);
		return entity;
	}
	
	/**
	 * Calls every getter so that a missing or unknown type in any of the four positions is
	 * reported; the returned entities are discarded.
	 */
	protected final void validateParameterTypes() {
		getLPTR();
		getIPTR();
		getLCTR();
		getICTR();
	}
}
