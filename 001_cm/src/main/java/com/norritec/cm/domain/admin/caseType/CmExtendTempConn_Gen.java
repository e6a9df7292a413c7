/*
 * Supplies two required soft parameters for the connection-extension algorithm: a day limit read
 * as an integer from slot 0 and a characteristic type resolved from slot 1. validateParameterTypes
 * reads both so that missing or unresolved values are reported.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 * Generated algorithm superclass holding the soft parameters.
 */
public abstract class CmExtendTempConn_Gen extends AbstractAlgorithmComponent implements CmExtendTempConn {

    /**
     * Maximum number of days allowed between the supply date and the extension date.
     */
    public final BigInteger getNoOfdays() {

        BigInteger result = getIntegerSoftParameter(0);

        if (result == null) {
            this.reportRequiredParameter("noOfdays", 0);
        }

        return result;
    }

    public final CharacteristicType getExtendDT() {

        // A null slot is reported before the id is built; validateSoftEntityExists then checks
        // that the id resolved to an entity.
        String value = getSoftParameter(1);

        if (value == null) {
            this.reportRequiredParameter("extendDT", 1);
        }

        CharacteristicType_Id id = new CharacteristicType_Id(value);
        CharacteristicType result = (CharacteristicType)id.getEntity();
        validateSoftEntityExists("extendDT", 1, id, result);

        return result;
    }

    protected final void validateParameterTypes() {
        getNoOfdays();
        getExtendDT();
    }
}
