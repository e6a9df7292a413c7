/*
 * Reads the algorithm's three soft parameters by position and turns each into an entity: positions
 * 0 and 1 are characteristic types, position 2 a case type. Each getter reports a missing value as
 * a required parameter and checks that the named entity exists, and validateParameterTypes runs
 * all three checks. The getters are final, so subclasses such as the case-creating algorithm read
 * their parameters only through them.
 */
package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

/**
 *
 *
 *Parameter List:1. Service agreement Id char Type
 *				 2. Severance Process Id char type
 *				 3. Severance Process Case Type
 *
 * 
 * 
 * This Algorithm creates case against Service agreement when fired Severance event.
 * 
 * 
 *
 */

public abstract class CmSevEvntToDoCase_Gen extends AbstractAlgorithmComponent implements
    CmSevEvntToDoCase {

  /**
   * Constructor for CmSevEvntToDoCase_Gen.
   */

  public CmSevEvntToDoCase_Gen() {

    super();
  }

  /**
   * SaIdCharType CharacteristicType Parameter
   */
  public final CharacteristicType getSaIdCharType() {
    // Position 0 must stay in step with the first configured parameter; a null value is reported
    // as a missing required parameter.
    String idValue = getSoftParameter(0);
    if (idValue == null) {
      reportRequiredParameter("SaIdCharType", 0);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType SaIdCharType = id.getEntity();
    // Checks that the id resolved to an entity, naming parameter 0 in any message.
    validateSoftEntityExists("SaIdCharType", 0, (EntityId) id, SaIdCharType);
    return SaIdCharType;
  }

  /**
   * SevProcIdCharType CharacteristicType Parameter
   */
  public final CharacteristicType getSevProcIdCharType() {
    // Same pattern at position 1, for the severance process id characteristic type.
    String idValue = getSoftParameter(1);
    if (idValue == null) {
      reportRequiredParameter("SevProcIdCharType", 1);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType SevProcIdCharType = id.getEntity();
    validateSoftEntityExists("SevProcIdCharType", 1, (EntityId) id, SevProcIdCharType);
    return SevProcIdCharType;
  }

  /**
   * SevProcCaseType CaseType Parameter
   */
  public final CaseType getSevProcCaseType() {
    // Position 2 holds a case type id rather than a characteristic type id.
    String idValue = getSoftParameter(2);
    if (idValue == null) {
      reportRequiredParameter("SevProcCaseType", 2);
    }
    CaseType_Id id = new CaseType_Id(idValue);
    CaseType SevProcCaseType = id.getEntity();
    validateSoftEntityExists("SevProcCaseType", 2, (EntityId) id, SevProcCaseType);
    return SevProcCaseType;
  }

  /**
   * Calls each getter only for its checks and discards the results, so all three parameters are
   * validated in order.
   */
  protected final void validateParameterTypes() {
    getSaIdCharType();
    getSevProcIdCharType();
    getSevProcCaseType();
  }
}
