/*
 * Base for the FA date check. It reads soft parameter 0 as a characteristic type id and resolves
 * that id to the characteristic type entity. validateParameterTypes calls the same getter, so a
 * missing parameter or an unknown type is reported during parameter validation as well as on each
 * use.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCompareFADateWithLastestBill_Gen  extends AbstractAlgorithmComponent
        implements CmCompareFADateWithLastestBill {

    /**
     * The constructor.
     */
    public CmCompareFADateWithLastestBill_Gen() {
    }

    
    /**
    * Required parameter: characteristic type holding the meter read date.
    */
    public final CharacteristicType getMeterReadDateCharType() {
        String idValue = (String) getSoftParameter(0);

        if (idValue == null) {
            // A missing id is reported as the required parameter MeterReadDateCharType at position
            // 0.
            reportRequiredParameter("MeterReadDateCharType", 0);
        }
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType MeterReadDateCharType = id.getEntity();
        // Reports the parameter when the id resolves to no characteristic type.
        validateSoftEntityExists("MeterReadDateCharType", 0, id, MeterReadDateCharType);

        return MeterReadDateCharType;
    }


    protected final void validateParameterTypes() {
        getMeterReadDateCharType();
    }
    
}
