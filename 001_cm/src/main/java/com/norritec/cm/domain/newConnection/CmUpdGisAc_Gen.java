package com.norritec.cm.domain.newConnection;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Update GIS Algorithm spot
 * 
 * This is an abstract class to be implemented by objects of the CmUpdGisAc type.
 * 
 */
public abstract class CmUpdGisAc_Gen extends AbstractAlgorithmComponent
    implements CmUpdGisAc {

  public CmUpdGisAc_Gen() {
    super();
  }

  /**
   * This method retrieves the OutMessagBO parameter value.
   */
  public final String getOutMessagBO() {
    // Soft parameters are read by position: 0 OutMessagBO, 1 OutMessageType, 2 ExternalSystem, 3
    // CharTypeReq, 4 isRealtime, 5 newHeirType. Reordering them changes what each getter returns.
    String result = getSoftParameter(0);

    // The name reported here is spelled OutMessagBO, unlike OutMessageBO in CmUpdGisMc_Gen. If
    // reporting returns normally, null is still returned.
    if (result == null)
      this.reportRequiredParameter("OutMessagBO", 0);

    return result;
  }

  /**
   * This method retrieves the OutMessageType parameter value.
   */
  public final String getOutMessageType() {
    String result = getSoftParameter(1);

    if (result == null)
      this.reportRequiredParameter("OutMessageType", 1);

    return result;
  }

  /**
   * This method retrieves the ExternalSystem parameter value.
   */
  public final String getExternalSystem() {
    String result = getSoftParameter(2);

    if (result == null)
      this.reportRequiredParameter("ExternalSystem", 2);

    return result;
  }

  /**
   * This method retrieves the CharTypeReq parameter value.
   */
  public final String getCharTypeReq() {
    String result = getSoftParameter(3);

    if (result == null)
      this.reportRequiredParameter("CharTypeReq", 3);

    return result;
  }

  /**
   * This method retrieves the isRealtime parameter value.
   */
  public final String getIsRealtime() {
    String result = getSoftParameter(4);

    if (result == null)
      this.reportRequiredParameter("isRealtime", 4);

    return result;
  }

  /**
   * This method retrieves the newHeirType parameter value.
   */
  public final CharacteristicType getNewHeirType() {
    String lookupId = getSoftParameter(5);

    if (lookupId == null)
      this.reportRequiredParameter("newHeirType", 5);

    // The id is built even when the parameter was missing. validateSoftEntityExists then checks
    // the entity looked up from it.
    CharacteristicType_Id id = new CharacteristicType_Id(lookupId);
    CharacteristicType result = (CharacteristicType) id.getEntity();

    this.validateSoftEntityExists("newHeirType", 5, id, result);

    return result;
  }

  /**
   * Validates that the parameter values for this algorithm are appropriate for the internal types
   * used by this algorithm.
   */
  protected final void validateParameterTypes() {
    // Calls every getter so that a missing parameter, or a characteristic type that does not
    // exist, is reported at validation rather than at first use.
    this.getOutMessagBO();
    this.getOutMessageType();
    this.getExternalSystem();
    this.getCharTypeReq();
    this.getIsRealtime();
    this.getNewHeirType();
  }
}
