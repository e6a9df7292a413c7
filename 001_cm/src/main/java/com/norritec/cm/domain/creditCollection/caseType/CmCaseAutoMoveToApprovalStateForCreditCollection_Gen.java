/*
 * Gives typed access to seven positional soft parameters. Position 0 is resolved to a
 * characteristic type entity that must exist, while positions 1 to 6 are plain strings in two
 * groups, TMPL01 and TMPL02, each holding a supply type, an SLKWRange and a next status in that
 * order. A missing value is passed to reportRequiredParameter with its name and position.
 * validateParameterTypes reads all seven, so validation reaches every parameter instead of waiting
 * for first use.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCaseAutoMoveToApprovalStateForCreditCollection_Gen extends AbstractAlgorithmComponent
  implements CmCaseAutoMoveToApprovalStateForCreditCollection
{
  public final CharacteristicType getPurphaseOfSupplyCharTypeName()
  {
    String parameterKey = getSoftParameter(0);
    if (parameterKey == null)
      reportRequiredParameter("PurphaseOfSupplyCharTypeName", 0);
    CharacteristicType_Id id = new CharacteristicType_Id(parameterKey);
    CharacteristicType PurphaseOfSupplyCharTypeName = (CharacteristicType)id.getEntity();
    // Checks through validateSoftEntityExists that the key names a real characteristic type, so
    // callers receive the entity rather than the raw key.
    validateSoftEntityExists("PurphaseOfSupplyCharTypeName", 0, id, PurphaseOfSupplyCharTypeName);
    return PurphaseOfSupplyCharTypeName;
  }

  public final String getTMPL01_SupplyType()
  {
    String result = getSoftParameter(1);
    if (result == null) {
      reportRequiredParameter("TMPL01_SupplyType", 1);
    }
    return result;
  }

  public final String getTMPL01_SLKWRange()
  {
    String result = getSoftParameter(2);
    if (result == null) {
      reportRequiredParameter("TMPL01_SLKWRange", 2);
    }
    return result;
  }

  public final String getTMPL01_NextStatus()
  {
    String result = getSoftParameter(3);
    if (result == null) {
      reportRequiredParameter("TMPL01_NextStatus", 3);
    }
    return result;
  }

  /**
   * Positions 4 to 6 mirror positions 1 to 3; only the position read and the name reported differ.
   */
  public final String getTMPL02_SupplyType()
  {
    String result = getSoftParameter(4);
    if (result == null) {
      reportRequiredParameter("TMPL02_SupplyType", 4);
    }
    return result;
  }

  public final String getTMPL02_SLKWRange()
  {
    String result = getSoftParameter(5);
    if (result == null) {
      reportRequiredParameter("TMPL02_SLKWRange", 5);
    }
    return result;
  }

  public final String getTMPL02_NextStatus()
  {
    String result = getSoftParameter(6);
    if (result == null) {
      reportRequiredParameter("TMPL02_NextStatus", 6);
    }
    return result;
  }

  protected final void validateParameterTypes()
  {
    getPurphaseOfSupplyCharTypeName();
    getTMPL01_SupplyType();
    getTMPL01_SLKWRange();
    getTMPL01_NextStatus();
    getTMPL02_SupplyType();
    getTMPL02_SLKWRange();
    getTMPL02_NextStatus();
  }
}
