package com.norritec.cm.domain.billing.amc.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Exposes the algorithm's single soft parameter, the characteristic type used to post annual
 * minimum charge ids as bill characteristics.
 */
public abstract class CmUpdAndPostDataOnFreezeCancel_Gen extends AbstractAlgorithmComponent
        implements
            CmUpdAndPostDataOnFreezeCancel {
    
    /**
     * Retrieves the value of Parameter #0 for the given algorithm.
     * 
     * @return The Algorithm entity for Parameter #0.
     */
    public final CharacteristicType getAmcIdCharType() {
        CharacteristicType result;
        // Parameter 0 holds a characteristic type code. validateSoftEntityExists rejects a code
        // that matches no entity.
        String id = getSoftParameter(0);
        CharacteristicType_Id idObj = new CharacteristicType_Id(id);
        result = idObj.getEntity();
        validateSoftEntityExists("AmcIdCharType", 0, idObj, result);
        return result;
    }
    
    /**
     * Validate that all of the parameters for the algorithm can be retrieved. Includes the bad technology ones.
     * 
     */
    @Override
    protected final void validateParameterTypes() {
        // Called only for its validation; the returned entity is discarded.
        getAmcIdCharType();
    }
    
}
