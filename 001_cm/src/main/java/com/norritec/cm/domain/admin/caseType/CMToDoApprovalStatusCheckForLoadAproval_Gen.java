/*
 * Supplies the one soft parameter, a characteristic type id read from slot 0, resolved to its
 * entity and checked to exist.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMToDoApprovalStatusCheckForLoadAproval_Gen extends AbstractAlgorithmComponent
    implements
      CMToDoApprovalStatusCheckForLoadAproval {

  // Parameter: LoadApprovalStatus
  public final CharacteristicType getLoadApprovalStatus () {
    String idValue = getSoftParameter(0);
    if (idValue == null)
      reportRequiredParameter("LoadApprovalStatus", 0);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType LoadApprovalStatus = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("LoadApprovalStatus", 0, (EntityId) id, LoadApprovalStatus);
    return LoadApprovalStatus;
  }

  /**
   * Resolves the parameter once, so a missing or unknown characteristic type is reported during
   * parameter validation rather than first inside invoke.
   */
  protected final void validateParameterTypes () {
    getLoadApprovalStatus(); // to validate first parameter
  }
}
