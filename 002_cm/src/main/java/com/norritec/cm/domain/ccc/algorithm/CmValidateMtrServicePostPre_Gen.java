/*
 * Exposes this algorithm's one soft parameter, at position 0, as a characteristic type entity;
 * validateParameterTypes calls the getter so the entity lookup and existence check run during
 * parameter validation.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

@SuppressWarnings("all")
public abstract class CmValidateMtrServicePostPre_Gen extends AbstractAlgorithmComponent
        implements CmValidateMtrServicePostPre {

   public final CharacteristicType getCharType() {
        String idValue = getSoftParameter(BATCH_PROCESS_ID);
        // The raw parameter text becomes a CharacteristicType_Id, whose entity is then passed with
        // the id to the existence check.
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType charType = id.getEntity();

        validateSoftEntityExists("charType", BATCH_PROCESS_ID, id, charType);

        return charType;
    }
    protected final void validateParameterTypes() {
		getCharType();
		}

    // Base attributes for the implementation classes.
    protected static final int BATCH_PROCESS_ID = 0;
}
