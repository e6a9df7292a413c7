/*
 * Parameter accessors for the load-entry validation algorithm, reading four soft parameters by
 * position. The two user-group names are returned as raw strings, while the two characteristic
 * type parameters are required, converted to CharacteristicType entities and checked for
 * existence.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUserValidationForLoadEntry_Gen
  extends AbstractAlgorithmComponent implements CmUserValidationForLoadEntry
{
  public CmUserValidationForLoadEntry_Gen()
  {
  }

  /**
   * Reads position 0, while getUserGroupName1 reads position 1.
   */
  public final String getUserGroupName2() {
    String result = (String)this.getSoftParameter(0);
    return result;
  }

  public final String getUserGroupName1() {
    String result = (String)this.getSoftParameter(1);
    return result;
  }

  /**
   * A missing value at position 2 is reported as required; the id is then resolved to its entity
   * and validateSoftEntityExists reports it when no such type exists.
   */
  public final CharacteristicType getTotalLoadCharTypeName() {
    String idValue = (String)this.getSoftParameter(2);

    if (idValue == null) {
      this.reportRequiredParameter("TotalLoadCharTypeName", 2);
    }

    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType TotalLoadCharTypeName = (CharacteristicType)id.getEntity();
    this.validateSoftEntityExists("TotalLoadCharTypeName", 2, (EntityId) id, TotalLoadCharTypeName);

    return TotalLoadCharTypeName;
  }

  public final CharacteristicType getSTTypecodeCharName() {
    String idValue = (String)this.getSoftParameter(3);

    if (idValue == null) {
      this.reportRequiredParameter("STTypecodeCharName", 3);
    }

    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType STTypecodeCharName = (CharacteristicType)id.getEntity();
    this.validateSoftEntityExists("STTypecodeCharName", 3, (EntityId) id, STTypecodeCharName);

    return STTypecodeCharName;
  }

  /**
   * Calls every getter so that each missing or unresolvable parameter is reported during
   * validation.
   */
  protected final void validateParameterTypes() {
    this.getUserGroupName2();
    this.getUserGroupName1();
    this.getTotalLoadCharTypeName();
    this.getSTTypecodeCharName();
  }
}
