/*
 * Abstract base exposing ten optional soft parameters: index 0 is read as an integer threshold,
 * indexes 1 to 5 hold five service agreement type codes in reverse order (CD5 at 1 down to CD1 at
 * 5), indexes 6 to 8 are plain text, and index 9 is a characteristic type id resolved to its
 * entity. None is reported as required, so an absent parameter yields null.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmNcRcCaseMonitor_Gen extends AbstractAlgorithmComponent implements
        CmNcRcCaseMonitor {

    ///CLOVER:OFF
    public final BigInteger getThreshold_factor() {
        // Read as an integer parameter; null when not set.
        BigInteger result = getIntegerSoftParameter(0);
        return result;
    }
    ///CLOVER:ON

    ///CLOVER:OFF
    public final String getSA_TYPE_CD5() {
        String result = getSoftParameter(1);
        return result;
    }
    ///CLOVER:ON

    ///CLOVER:OFF
    public final String getSA_TYPE_CD4() {
        String result = getSoftParameter(2);
        return result;
    }
    ///CLOVER:ON

    ///CLOVER:OFF
    public final String getSA_TYPE_CD3() {
        String result = getSoftParameter(3);
        return result;
    }
    ///CLOVER:ON

    ///CLOVER:OFF
    public final String getSA_TYPE_CD2() {
        String result = getSoftParameter(4);
        return result;
    }
    ///CLOVER:ON

    ///CLOVER:OFF
    public final String getSA_TYPE_CD1() {
        String result = getSoftParameter(5);
        return result;
    }
    ///CLOVER:ON

    ///CLOVER:OFF
    public final String getFAStatusYesOrNo() {
        String result = getSoftParameter(6);
        return result;
    }
    ///CLOVER:ON

    ///CLOVER:OFF
    public final String getSADuesYesOrNo() {
        String result = getSoftParameter(7);
        return result;
    }
    ///CLOVER:ON

    ///CLOVER:OFF
    public final String getCaseNextStatus() {
        String result = getSoftParameter(8);
        return result;
    }
    ///CLOVER:ON

    ///CLOVER:OFF
    public final CharacteristicType getFaIdChartype() {
        String idValue = getSoftParameter(9);
        // Unlike the others this one is resolved to an entity, but an empty slot returns null
        // before any existence check.
        if (idValue == null) {
            return null;
        }
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType FaIdChartype = id.getEntity();
        validateSoftEntityExists("FaIdChartype", 9, id, FaIdChartype);

        return FaIdChartype;
    }
    ///CLOVER:ON

    ///CLOVER:OFF
    protected final void validateParameterTypes() {
        // Calling every getter runs the existence check on index 9 when it is set; the other
        // getters only read their values.
        getThreshold_factor();
        getSA_TYPE_CD5();
        getSA_TYPE_CD4();
        getSA_TYPE_CD3();
        getSA_TYPE_CD2();
        getSA_TYPE_CD1();
        getFAStatusYesOrNo();
        getSADuesYesOrNo();
        getCaseNextStatus();
        getFaIdChartype();
    }
    ///CLOVER:ON
}
