/*
 * Abstract base for CmUpdateSAEndDate that resolves its two required soft parameters, in slots 0
 * and 1, to CharacteristicType entities. Each getter builds an id from the raw parameter text,
 * loads the entity and passes both to validateSoftEntityExists under the parameter's name.
 * validateParameterTypes calls both getters, so a bad configuration is reported there before any
 * subclass logic runs.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdateSAEndDate_Gen
        extends
            AbstractAlgorithmComponent
        implements
            CmUpdateSAEndDate {

    public CmUpdateSAEndDate_Gen() {
    }

    /**
     * No null check comes before the lookup, so this parameter is treated as required; problems
     * are reported under the name "MeterReadId".
     */
    public final CharacteristicType getMeterReadId() {
        String softParamValue = getSoftParameter(0);

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("MeterReadId", 0, id, entity);

        return entity;
    }

    public final CharacteristicType getMasterSA() {
        String softParamValue = getSoftParameter(1);

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("masterSA", 1, id, entity);

        return entity;
    }

    /**
     * Reads both parameters once only for their validation side effects and discards the results.
     */
    protected final void validateParameterTypes() {
        getMeterReadId();

        getMasterSA();
    }
}
