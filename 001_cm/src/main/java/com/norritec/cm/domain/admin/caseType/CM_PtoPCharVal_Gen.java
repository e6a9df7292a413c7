/*
 * Reads this algorithm's three soft parameters by position and turns each one into a
 * characteristic type. Each getter takes the raw parameter, reports it as required when it is
 * null, looks up the characteristic type entity and checks that it exists. The positions run
 * opposite to the name suffixes: position 0 is CaseTypeCharValue2, position 1 is
 * CaseTypeCharValue1 and position 2 is CaseTypeCharValue.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CM_PtoPCharVal_Gen extends
	AbstractAlgorithmComponent implements CM_PtoPCharVal {

	/**
	 * <p>Get Parameter 'CaseTypeCharValue2'. <p> 
	 */
    public final CharacteristicType getCaseTypeCharValue2() {
        String param = getSoftParameter(0);

        if (param == null) {
            reportRequiredParameter("CaseTypeCharValue2", 0);
        }

        CharacteristicType_Id id = new CharacteristicType_Id(param);
        CharacteristicType CaseTypeCharValue2 = id.getEntity();
        validateSoftEntityExists("CaseTypeCharValue2", 0, id, CaseTypeCharValue2);

        return CaseTypeCharValue2;
    }

	/**
	 * <p>Get Parameter 'CaseTypeCharValue1'. <p> 
	 */
    public final CharacteristicType getCaseTypeCharValue1() {
        String param = getSoftParameter(1);

        if (param == null) {
            reportRequiredParameter("CaseTypeCharValue1", 1);
        }

        CharacteristicType_Id id = new CharacteristicType_Id(param);
        CharacteristicType CaseTypeCharValue1 = id.getEntity();
        validateSoftEntityExists("CaseTypeCharValue1", 1, id, CaseTypeCharValue1);

        return CaseTypeCharValue1;
    }

	/**
	 * <p>Get Parameter 'CaseTypeCharValue'. <p> 
	 */
    public final CharacteristicType getCaseTypeCharValue() {
        String param = getSoftParameter(2);

        if (param == null) {
            reportRequiredParameter("CaseTypeCharValue", 2);
        }

        CharacteristicType_Id id = new CharacteristicType_Id(param);
        CharacteristicType CaseTypeCharValue = id.getEntity();
        validateSoftEntityExists("CaseTypeCharValue", 2, id, CaseTypeCharValue);

        return CaseTypeCharValue;
    }

    /**
     * Calling each getter once runs the required and existence checks for all three positions
     * without using the results.
     */
    protected final void validateParameterTypes() {
        getCaseTypeCharValue2();
        getCaseTypeCharValue1();
        getCaseTypeCharValue();
    }
}
