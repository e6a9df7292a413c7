/*
 * Base for the master cancel algorithm. It has one soft parameter, a characteristic type read from
 * slot 0. validateParameterTypes loads it, so an unknown type is reported during parameter
 * validation.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCancelMasterAndSubSA_Gen extends AbstractAlgorithmComponent implements CmCancelMasterAndSubSA {

    protected CmCancelMasterAndSubSA_Gen() {
      // Default empty constructor.
    }

    /**
     * Builds the id from the soft parameter text, loads the entity and lets
     * validateSoftEntityExists check it before it is returned.
     */
    public final CharacteristicType getMasterSATypeChar()          {
      String idValue = this.getSoftParameter(MASTERSATYPECHAR);
      CharacteristicType_Id id = new CharacteristicType_Id(idValue);
      CharacteristicType MasterSATypeChar = (CharacteristicType)id.getEntity();
      this.validateSoftEntityExists("MasterSATypeChar", MASTERSATYPECHAR, (EntityId) id, MasterSATypeChar);
      return MasterSATypeChar;
    }

    protected final void validateParameterTypes() {
      getMasterSATypeChar();
    }

    private static final int MASTERSATYPECHAR = 0;
}
