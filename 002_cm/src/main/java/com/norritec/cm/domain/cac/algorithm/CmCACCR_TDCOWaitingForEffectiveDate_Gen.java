/*
 * Reads the five soft parameters of the waiting-for-effective-date auto-transition algorithm by
 * position. Positions 0 and 1 become characteristic type entities, 2 and 3 become integers, and 4
 * stays a raw string. The implementation class calls these getters inside invoke to find the
 * case's effective-date and reason characteristics, choose a day offset and build the next status.
 * validateParameterTypes reads all five in position order.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmCACCR_TDCOWaitingForEffectiveDate_Gen extends AbstractAlgorithmComponent implements
		CmCACCR_TDCOWaitingForEffectiveDate {

    /**
     * get charTypeCRTDCOEffDate
     *
     * @return charTypeCRTDCOEffDate
     */
    public final CharacteristicType getCharTypeCRTDCOEffDate() {
        // The key stored at position 0 is looked up as a CharacteristicType entity, and the
        // parameter name, position, id and lookup result are then passed together to
        // validateSoftEntityExists for checking.
        String key = getSoftParameter(0);
        CharacteristicType_Id id = new CharacteristicType_Id(key);
        CharacteristicType result = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("charTypeCRTDCOEffDate", 0, id, result);

        return result;
    }

    /**
     * get charTypeCRTDCORsn
     *
     * @return charTypeCRTDCORsn
     */
    public final CharacteristicType getCharTypeCRTDCORsn() {
        String key = getSoftParameter(1);
        CharacteristicType_Id id = new CharacteristicType_Id(key);
        CharacteristicType result = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("charTypeCRTDCORsn", 1, id, result);

        return result;
    }

    /**
     * get forceMeasureDays
     *
     * @return forceMeasureDays
     */
    public final BigInteger getForceMeasureDays() {
        // Number of days the implementation subtracts from the effective date when the reason
        // value is FM; it reads this with intValue, so a value of 5 puts the due date five days
        // before the effective date.
        BigInteger result = getIntegerSoftParameter(2);

        if (result == null) {
            reportRequiredParameter("forceMeasureDays", 2);
        }

        return result;
    }

    /**
     * get normalRequestDays
     *
     * @return normalRequestDays
     */
    public final BigInteger getNormalRequestDays() {
        // Same kind of offset, used when the reason value is NM instead of FM.
        BigInteger result = getIntegerSoftParameter(3);

        if (result == null) {
            reportRequiredParameter("normalRequestDays", 3);
        }

        return result;
    }
    
    /**
     * get nextStatus
     *
     * @return nextStatus
     */
    public final String getNextStatus() {
        // The caller trims this and pairs it with the case's own case type to form the
        // CaseStatus_Id of the status to move to.
        String result = getSoftParameter(4);

        if (result == null) {
            reportRequiredParameter("nextStatus", 4);
        }

        return result;
    }

    /**
     * Validate parameter types by reading every soft parameter.
     */
    protected final void validateParameterTypes() {
        // Calls each getter once in position order, so every parameter is read and checked through
        // the same path the getters use.
        getCharTypeCRTDCOEffDate();
        getCharTypeCRTDCORsn();
        getForceMeasureDays();
        getNormalRequestDays();
        getNextStatus();
    }
}
