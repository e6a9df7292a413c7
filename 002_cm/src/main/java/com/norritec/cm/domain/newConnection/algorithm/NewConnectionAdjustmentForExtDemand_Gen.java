/*
 * Reads and checks the algorithm's five soft parameters by position: 0 is a required string, 1 is
 * a required adjustment type, and 2 to 4 are optional characteristic types. Each entity getter
 * builds an id from the raw parameter text, loads the entity and passes both to
 * validateSoftEntityExists. validateParameterTypes calls every getter once, so a bad setup is
 * reported when parameters are validated rather than at first use.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class NewConnectionAdjustmentForExtDemand_Gen extends AbstractAlgorithmComponent implements NewConnectionAdjustmentForExtDemand {
  /**
   * A missing parameter 0 is reported through reportRequiredParameter, and the value read is still
   * returned.
   */
  public final String getSaType() {
    String result = getSoftParameter(0);
    if (result == null)
      reportRequiredParameter("saType", 0);
    return result;
  }

  /**
   * Parameter 1 has no null guard, so an empty value reaches the id and entity lookup, and
   * validateSoftEntityExists reports the problem there.
   */
  public final AdjustmentType getAdjustmentType() {
        String idValue = getSoftParameter(1);
    AdjustmentType_Id id = new AdjustmentType_Id(idValue);
    AdjustmentType adjustmentType = (AdjustmentType)id.getEntity();
    validateSoftEntityExists("adjustmentType", 1, (EntityId) id, adjustmentType);
    return adjustmentType;
  }

  /**
   * Optional: a missing parameter 2 returns null without validation, while a value that is present
   * must name an existing characteristic type.
   */
  public final CharacteristicType getExtenForMoreThanThreeMonth() {
        String idValue = getSoftParameter(2);
    if (idValue == null)
      return null;
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType extenForMoreThanThreeMonth = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("extenForMoreThanThreeMonth", 2, (EntityId) id, extenForMoreThanThreeMonth);
    return extenForMoreThanThreeMonth;
  }

  public final CharacteristicType getExtenForSixMonth() {
        String idValue = getSoftParameter(3);
    if (idValue == null)
      return null;
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType extenForSixMonth = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("extenForSixMonth", 3, (EntityId) id, extenForSixMonth);
    return extenForSixMonth;
  }

  public final CharacteristicType getExtenForThreeMonth() {
        String idValue = getSoftParameter(4);
    if (idValue == null)
      return null;
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType extenForThreeMonth = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("extenForThreeMonth", 4, (EntityId) id, extenForThreeMonth);
    return extenForThreeMonth;
  }

  /**
   * Calls each getter only for its checks and ignores the values returned.
   */
  protected final void validateParameterTypes() {
    getSaType();
    getAdjustmentType();
    getExtenForMoreThanThreeMonth();
    getExtenForSixMonth();
    getExtenForThreeMonth();
  }
}
