/*
 * Reads the algorithm's single soft parameter as a characteristic type id and resolves it to its
 * entity, passing both through the required-parameter and entity-existence checks on each read;
 * validateParameterTypes reuses the same getter.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAllowLoadChangeForTemporaryConnection_Gen extends AbstractAlgorithmComponent
                        implements CmAllowLoadChangeForTemporaryConnection {

    /**
     * Bill Basics Characteristic Type
     */    
    public final CharacteristicType getBillBasicsCharType() {
        // Parameter 0 holds a characteristic type id; a missing value is reported through
        // reportRequiredParameter under the name BillBasicsCharType.
        String idValue = getSoftParameter(0/*BillBasicsCharType*/);

        if (idValue == null) {
            reportRequiredParameter("BillBasicsCharType", 0);                
        }

        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType BillBasicsCharType = (CharacteristicType)id.getEntity();
        
        // The looked-up entity and its id go to validateSoftEntityExists with parameter index 0
        // before the entity is returned.
        validateSoftEntityExists("BillBasicsCharType", 0, (EntityId) id, BillBasicsCharType);

        return BillBasicsCharType;    
    }    


    /**
    * Validates types of soft parameters.
    */
    protected final void validateParameterTypes() {
        
        // Calling the getter here applies the same required and existence checks when parameter
        // types are validated.
        getBillBasicsCharType();
                
    }
}
