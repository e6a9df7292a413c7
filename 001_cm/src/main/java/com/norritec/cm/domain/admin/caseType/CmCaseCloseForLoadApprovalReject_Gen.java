package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This algorithm is used as an auto transition on any status from where transition can be started
 * for the case
 * 
 */
public abstract class CmCaseCloseForLoadApprovalReject_Gen
    extends AbstractAlgorithmComponent
    implements CmCaseCloseForLoadApprovalReject {

  /**
   * 
   * This is char type id which will be used by algorithm to fetch the values on the case gor transition decision, any char type
   * can be provide here but that has to be present value on the case, if the char type is not present on case exception will be thrown .
   * 
   */
  public final CharacteristicType getLoadApprovalStatusCharType() {
    // Unlike a required parameter, a missing char type is not reported here; null is returned.
    String idValue = (String) this.getSoftParameter( 0 );

    if (idValue == null) {
      return null;
    }

    CharacteristicType_Id id = new CharacteristicType_Id( idValue );
    CharacteristicType result = id.getEntity();
    // A configured id that matches no characteristic type is reported against parameter 0.
    this.validateSoftEntityExists( "LoadApprovalStatusCharType", 0, (EntityId) id, result );

    return result;
  }

  /**
   * 
   * This is the status the case will transition.
   * 
   */
  public final String getNextStatus() {
    // The next status has no required check, so null passes validation.
    String result = (String) this.getSoftParameter( 1 );

    return result;
  }

  /**
   * Reading each parameter here runs its checks when the algorithm is validated.
   */
  protected final void validateParameterTypes() {
    this.getLoadApprovalStatusCharType();

    this.getNextStatus();
  }

}
