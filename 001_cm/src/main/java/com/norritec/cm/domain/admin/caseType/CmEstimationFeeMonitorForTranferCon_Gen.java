/*
 * Supplies the exit-status algorithm's three soft parameters. Slot 0 holds a characteristic type
 * that is resolved to its entity, and slots 1 and 2 hold raw strings that the subclass compares
 * against YES; validateParameterTypes reads all three so each one gets checked.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated algorithm superclass holding the soft parameters.
 */
public abstract class CmEstimationFeeMonitorForTranferCon_Gen extends AbstractAlgorithmComponent implements CmEstimationFeeMonitorForTranferCon {

    /**
     * The Characteristic Type of case to be checked for the account.
     */
    public final CharacteristicType getNewAccountCharTypename() {

        String value = getSoftParameter(0);

        // Slot 0 is required, so an absent value is reported under its name and index before the
        // id is built.
        if (value == null) {
            this.reportRequiredParameter("NewAccountCharTypename", 0);
        }

        CharacteristicType_Id id = new CharacteristicType_Id(value);
        CharacteristicType result = (CharacteristicType)id.getEntity();
        validateSoftEntityExists("NewAccountCharTypename", 0, id, result);

        return result;
    }

    /**
     * Slots 1 and 2 have no required check and can come back null, so callers wrap them before
     * comparing.
     */
    public final String getSecurityDepositMonitor_YesOrNo_() {

        String result = getSoftParameter(1);

        return result;
    }

    public final String getProcessingFeeMonitor_YesOrNo_() {

        String result = getSoftParameter(2);

        return result;
    }

    protected final void validateParameterTypes() {
        getNewAccountCharTypename();
        getSecurityDepositMonitor_YesOrNo_();
        getProcessingFeeMonitor_YesOrNo_();
    }
}
