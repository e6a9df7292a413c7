/*
 * Supplies the four soft parameters for the algorithm that cancels a case's linked field
 * activities when the case enters a status. Two characteristic types, resolved to entities,
 * identify the field-activity characteristic and the reject-reason characteristic. Two field
 * activity type codes select which linked activities are candidates for cancellation. Only the
 * first type code is reported as required when missing.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACCancelFAWithCaseCancelledReason_Gen extends AbstractAlgorithmComponent implements
		CmCACCancelFAWithCaseCancelledReason {

    /**
     * get characteristicTypeCRTDRej
     *
     * @return characteristicTypeCRTDRej
     */
    public final CharacteristicType getCharTypeCRTDRej() {
        // Position 0 names the characteristic whose value the implementation uses as the field
        // activity cancel reason id.
        String key = getSoftParameter(0);
        CharacteristicType_Id id = new CharacteristicType_Id(key);
        CharacteristicType result = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("charTypeCRTDRej", 0, id, result);

        return result;
    }

    /**
     * get characteristicTypeFA
     *
     * @return characteristicTypeFA
     */
    public final CharacteristicType getCharTypeFA() {
        String key = getSoftParameter(1);
        CharacteristicType_Id id = new CharacteristicType_Id(key);
        CharacteristicType result = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("charTypeFA", 1, id, result);

        return result;
    }

    /**
     * get fieldActivityType1
     *
     * @return fieldActivityType1
     */
    public final String getFieldActivityType1() {
        String result = getSoftParameter(2);

        if (result == null) {
            reportRequiredParameter("fieldActivityType1", 2);
        }

        return result;
    }

    /**
     * get fieldActivityType2
     *
     * @return fieldActivityType2
     */
    public final String getFieldActivityType2() {
        // No required check here, so this may be null. The implementation compares with
        // equalsIgnoreCase(getFieldActivityType2()), which is false for null, so leaving it unset
        // only means no second activity is chosen.
        String result = getSoftParameter(3);

        return result;
    }

    /**
     * Validate parameter types by reading every soft parameter.
     */
    protected final void validateParameterTypes() {
        getCharTypeCRTDRej();
        getCharTypeFA();
        getFieldActivityType1();
        getFieldActivityType2();
    }
}
