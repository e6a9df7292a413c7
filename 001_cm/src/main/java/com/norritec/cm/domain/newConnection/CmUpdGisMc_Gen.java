/*
 * Abstract base for CmUpdGisMc algorithms that reads six configured soft parameters by fixed
 * position: five strings at positions 0 to 4, and a characteristic type looked up from position 5.
 * Each getter passes a missing value to reportRequiredParameter with the parameter's name and
 * position. validateParameterTypes calls all six getters in position order.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdGisMc_Gen extends AbstractAlgorithmComponent
    implements CmUpdGisMc {
  
  public CmUpdGisMc_Gen() {
    super();
  }

  public final String getOutMessageBO() {
    String result = getSoftParameter(0);
    if (result == null) {
      reportRequiredParameter("OutMessageBO", 0);
    }
    return result;
  }

  public final String getOutMessageType() {
    String result = getSoftParameter(1);
    if (result == null) {
      reportRequiredParameter("OutMessageType", 1);
    }
    return result;
  }

  public final String getExternalSystem() {
    String result = getSoftParameter(2);
    if (result == null) {
      reportRequiredParameter("ExternalSystem", 2);
    }
    return result;
  }

  public final String getCharTypeReq() {
    String result = getSoftParameter(3);
    if (result == null) {
      reportRequiredParameter("CharTypeReq", 3);
    }
    return result;
  }

  /**
   * The isRealtime value is returned as raw text; nothing here converts it to a boolean.
   */
  public final String getIsRealtime() {
    String result = getSoftParameter(4);
    if (result == null) {
      reportRequiredParameter("isRealtime", 4);
    }
    return result;
  }

  /**
   * Builds a CharacteristicType_Id from the position-5 text and loads its entity, then
   * validateSoftEntityExists checks the loaded result against that id under the name newHeirType.
   */
  public final CharacteristicType getNewHeirType() {
    String lookupId = getSoftParameter(5);
    if (lookupId == null) {
      reportRequiredParameter("newHeirType", 5);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(lookupId);
    CharacteristicType result = (CharacteristicType) id.getEntity();

    validateSoftEntityExists("newHeirType", 5, id, result);

    return result;
  }

  protected final void validateParameterTypes() {
    getOutMessageBO();
    getOutMessageType();
    getExternalSystem();
    getCharTypeReq();
    getIsRealtime();
    getNewHeirType();
  }
}
