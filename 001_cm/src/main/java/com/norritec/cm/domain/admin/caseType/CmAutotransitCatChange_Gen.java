/*
 * Exposes six positional soft parameters for the category-change auto-transition. Slots 0 to 3 are
 * plain strings. Slots 4 and 5 are characteristic type ids turned into entities and checked to
 * exist. A null slot is reported as a required parameter under its display name and position.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAutotransitCatChange_Gen extends AbstractAlgorithmComponent implements CmAutotransitCatChange {
    /**
     * The implementation compares this untrimmed value against "YES", ignoring case, to decide
     * whether the not-approved path runs.
     */
    public final String getCatChangeNotApproved_YesorNo_() {
        String result = this.getSoftParameter(0);
        if (result == null) {
            this.reportRequiredParameter("CatChangeNotApproved(YesorNo)", 0);
        }

        return result;
    }

    /**
     * Gates the approved path the same way slot 0 gates the not-approved path.
     */
    public final String getCatChangeApproved_YesorNo_() {
        String result = this.getSoftParameter(1);
        if (result == null) {
            this.reportRequiredParameter("CatChangeApproved(YesorNo)", 1);
        }

        return result;
    }

    public final String getRejectStageName() {
        String result = this.getSoftParameter(2);
        if (result == null) {
            this.reportRequiredParameter("RejectStageName", 2);
        }

        return result;
    }

    public final String getMeterReplacementStageName() {
        String result = this.getSoftParameter(3);
        if (result == null) {
            this.reportRequiredParameter("MeterReplacementStageName", 3);
        }

        return result;
    }

    /**
     * Slots 4 and 5 are handled alike: read the id, build the id object, look up the entity, then
     * pass the id and the entity to validateSoftEntityExists with the slot's name and position.
     */
    public final CharacteristicType getMeterReplacementStatusCharType() {
        String idValue = this.getSoftParameter(4);
        if (idValue == null) {
            this.reportRequiredParameter("MeterReplacementStatusCharType", 4);
        }

        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType MeterReplacementStatusCharType = (CharacteristicType)id.getEntity();
        this.validateSoftEntityExists("MeterReplacementStatusCharType", 4, id, MeterReplacementStatusCharType);
        return MeterReplacementStatusCharType;
    }

    public final CharacteristicType getCategoryChangeStatusCharType() {
        String idValue = this.getSoftParameter(5);
        if (idValue == null) {
            this.reportRequiredParameter("CategoryChangeStatusCharType", 5);
        }

        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType CategoryChangeStatusCharType = (CharacteristicType)id.getEntity();
        this.validateSoftEntityExists("CategoryChangeStatusCharType", 5, id, CategoryChangeStatusCharType);
        return CategoryChangeStatusCharType;
    }

    /**
     * Calls the getters in slot order 0 to 5 and discards their results, since only the checks
     * inside each getter matter here.
     */
    protected final void validateParameterTypes() {
        this.getCatChangeNotApproved_YesorNo_();
        this.getCatChangeApproved_YesorNo_();
        this.getRejectStageName();
        this.getMeterReplacementStageName();
        this.getMeterReplacementStatusCharType();
        this.getCategoryChangeStatusCharType();
    }
}
