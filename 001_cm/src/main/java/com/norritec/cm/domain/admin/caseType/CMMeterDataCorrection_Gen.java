/*
 * Reads six soft parameters of the meter data correction algorithm by position, indices 0 through
 * 5, and turns each into a characteristic type entity. Each getter follows the same steps. It
 * fetches the raw string at its index and reports a required parameter when that string is null.
 * It then builds a CharacteristicType_Id, loads the entity and checks that it exists, under the
 * parameter's name and index. The multiplying factor at index 4 is optional and returns null
 * instead of being reported. validateParameterTypes calls all six getters, so every configured
 * value is checked in index order.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters of the meter data correction algorithm.
 * 
 */
public abstract class CMMeterDataCorrection_Gen extends AbstractAlgorithmComponent implements CMMeterDataCorrection {
    
    /**
     * Enter the Badge No drop down value.
     * 
     */
    public final CharacteristicType getBadgeNo() {
        // The name and index given to the report and validation calls below must match this index,
        // so that any message points at the right parameter.
        String idValue = getSoftParameter(0);
        if (idValue == null) {
            reportRequiredParameter("BadgeNo", 0);
        }
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType BadgeNo = id.getEntity();
        // Both the id and the loaded entity are passed, so an unknown characteristic type is
        // reported against BadgeNo at index 0.
        validateSoftEntityExists("BadgeNo", 0, id, BadgeNo);
        return BadgeNo;
    }
    

		/**
	* Enter the Serial No drop down value.
	 * 
	 */
	public final CharacteristicType getSerNo() {
		String idValue = getSoftParameter(1);
		if (idValue == null) {
			reportRequiredParameter("SerNo", 1);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType SerNo = id.getEntity();
		validateSoftEntityExists("SerNo",1, id, SerNo);
		return SerNo;
	}

  /**
     * Enter the MtrRet drop down value.
     * 
     */
    public final CharacteristicType getMtrRet() {
        String idValue = getSoftParameter(2);
        if (idValue == null) {
            reportRequiredParameter("MtrRet", 2);
        }
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType MtrRet = id.getEntity();
        validateSoftEntityExists("MtrRet", 2, id, MtrRet);
        return MtrRet;
    }

  /**
     * Enter the DialFactor drop down value.
     * 
     */
    public final CharacteristicType getDialFactor() {
        String idValue = getSoftParameter(3);
        if (idValue == null) {
            reportRequiredParameter("DialFactor", 3);
        }
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType DialFactor = id.getEntity();
        validateSoftEntityExists("DialFactor", 3, id, DialFactor);
        return DialFactor;
    }
    
     /**
     * Multiplying Factor
     * 
     */
    public final CharacteristicType getMultiplyingFactor() {
        String idValue = getSoftParameter(4);
        if (idValue == null) {
            // Unlike the other getters, a missing value at index 4 is not reported; callers get
            // null and must handle it.
            return null;
        }
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType MultiplyingFactor = id.getEntity();
        validateSoftEntityExists("MultiplyingFactor", 4, id, MultiplyingFactor);
        return MultiplyingFactor;
    }
    
    public final CharacteristicType getMeterManufacturer() {
    String idValue = getSoftParameter(5);
    if (idValue == null) {
        // Reported under the name meterManufacturer, which is lower-case, unlike the other
        // parameter names.
        reportRequiredParameter("meterManufacturer", 5);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType meterManufacturer = id.getEntity();
    validateSoftEntityExists("meterManufacturer", 5, id, meterManufacturer);
    return meterManufacturer;
    }


    protected final void validateParameterTypes() {
        // Access all parameters to ensure they are valid.
        getBadgeNo();
        getSerNo();
        getMtrRet();
        getDialFactor();
        getMultiplyingFactor();
        getMeterManufacturer();
    }
}
