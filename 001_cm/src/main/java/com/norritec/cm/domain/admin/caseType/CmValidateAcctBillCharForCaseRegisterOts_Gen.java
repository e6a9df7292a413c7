/*
 * Resolves soft parameter 0 of the OTS registration validation into a characteristic type entity.
 * A missing value is reported as a required parameter, and a value with no matching entity is
 * reported through validateSoftEntityExists. validateParameterTypes calls the same getter, so a
 * bad parameter is reported during parameter validation and not only when invoke first uses it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateAcctBillCharForCaseRegisterOts_Gen extends AbstractAlgorithmComponent implements CmValidateAcctBillCharForCaseRegisterOts {

    /** Return parameter value for Bill Basics Characteristic Type. */
    public final CharacteristicType getBillBasicsCharType() {
        // Index 0 is the algorithm's single soft parameter; the same index is passed to both
        // reporting calls.
        String idValue = getSoftParameter(0);

        if (idValue == null) {
            reportRequiredParameter("BillBasicsCharType", 0);
        }

        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType BillBasicsCharType = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("BillBasicsCharType", 0, (EntityId) id, BillBasicsCharType);

        return BillBasicsCharType;
    }

    protected final void validateParameterTypes() {
        getBillBasicsCharType();
    }
}
