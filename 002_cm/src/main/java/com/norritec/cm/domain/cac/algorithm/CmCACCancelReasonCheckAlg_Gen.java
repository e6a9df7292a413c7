/*
 * Reads the ten soft parameters of the cancel reason check algorithm by position. Nine are
 * strings, each reported as required when missing. Position 3 is resolved to a CharacteristicType
 * entity and validated. validateParameterTypes walks all ten in position order.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACCancelReasonCheckAlg_Gen extends AbstractAlgorithmComponent implements
		CmCACCancelReasonCheckAlg {

    /**
     * get billRevisionCharValue
     *
     * @return billRevisionCharValue
     */
    public final String getBillRevisionCharValue() {
        // Positions follow the order of the AlgorithmSoftParameter tags on the interface, starting
        // at 0 with billRevisionCharValue. Each getter's name string and index must stay in step
        // with that order, or the wrong slot is read and reported.
        String result = getSoftParameter(0);

        if (result == null) {
            reportRequiredParameter("billRevisionCharValue", 0);
        }

        return result;
    }

    /**
     * get payArrangementCharValue
     *
     * @return payArrangementCharValue
     */
    public final String getPayArrangementCharValue() {
        String result = getSoftParameter(1);

        if (result == null) {
            reportRequiredParameter("payArrangementCharValue", 1);
        }

        return result;
    }

    /**
     * get paymentMadeCharValue
     *
     * @return paymentMadeCharValue
     */
    public final String getPaymentMadeCharValue() {
        String result = getSoftParameter(2);

        if (result == null) {
            reportRequiredParameter("paymentMadeCharValue", 2);
        }

        return result;
    }

    /**
     * get charTypeCd
     *
     * @return charTypeCd
     */
    public final CharacteristicType getCharTypeCd() {
        // This is the only entity-typed parameter. The key at position 3 becomes a
        // CharacteristicType_Id and its entity is fetched. Both go to validateSoftEntityExists,
        // together with the name and position, for checking.
        String key = getSoftParameter(3);
        CharacteristicType_Id id = new CharacteristicType_Id(key);
        CharacteristicType result = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("charTypeCd", 3, id, result);

        return result;
    }

    /**
     * get specialRoleFlag
     *
     * @return specialRoleFlag
     */
    public final String getSpecialRoleFlag() {
        // specialRoleFlag and debtClassCode, at positions 4 and 5, are read as plain strings with
        // no format check here.
        String result = getSoftParameter(4);

        if (result == null) {
            reportRequiredParameter("specialRoleFlag", 4);
        }

        return result;
    }

    /**
     * get debtClassCode
     *
     * @return debtClassCode
     */
    public final String getDebtClassCode() {
        String result = getSoftParameter(5);

        if (result == null) {
            reportRequiredParameter("debtClassCode", 5);
        }

        return result;
    }

    /**
     * get parent_id_01
     *
     * @return parent_id_01
     */
    public final String getParent_id_01() {
        String result = getSoftParameter(6);

        if (result == null) {
            reportRequiredParameter("parent_id_01", 6);
        }

        return result;
    }

    /**
     * get parent_id_03
     *
     * @return parent_id_03
     */
    public final String getParent_id_03() {
        // parent_id_03 sits at position 7, ahead of parent_id_02 at 8. This matches the tag order
        // on the interface rather than the numbering in the names, so swapping these indexes would
        // return each other's values.
        String result = getSoftParameter(7);

        if (result == null) {
            reportRequiredParameter("parent_id_03", 7);
        }

        return result;
    }

    /**
     * get parent_id_02
     *
     * @return parent_id_02
     */
    public final String getParent_id_02() {
        String result = getSoftParameter(8);

        if (result == null) {
            reportRequiredParameter("parent_id_02", 8);
        }

        return result;
    }

    /**
     * get othersCharValue
     *
     * @return othersCharValue
     */
    public final String getOthersCharValue() {
        // Position 9 is the last slot declared on the interface.
        String result = getSoftParameter(9);

        if (result == null) {
            reportRequiredParameter("othersCharValue", 9);
        }

        return result;
    }

    /**
     * Validate parameter types by reading every soft parameter.
     */
    protected final void validateParameterTypes() {
        // Touches every getter once, so a missing required string or an unresolvable charTypeCd is
        // reported through the same path each getter uses.
        getBillRevisionCharValue();
        getPayArrangementCharValue();
        getPaymentMadeCharValue();
        getCharTypeCd();
        getSpecialRoleFlag();
        getDebtClassCode();
        getParent_id_01();
        getParent_id_03();
        getParent_id_02();
        getOthersCharValue();
    }
}
