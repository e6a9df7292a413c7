/*
 * Reads two soft parameters for the payment-status exit algorithm: slot 0 is a status text and
 * slot 1 is a field activity type id resolved to its entity. A missing value is reported through
 * reportRequiredParameter, and the resolved type is checked with validateSoftEntityExists.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

public abstract class CmIntimatePaymentStatusInfoToWAM_Gen
  extends AbstractAlgorithmComponent
  implements CmIntimatePaymentStatusInfoToWAM
{
  public final String getPaymentReceivedStatusInfo()
  {
    String result = getSoftParameter(0);
    if (result == null) {
      reportRequiredParameter("PaymentReceivedStatusInfo", 0);
    }
    return result;
  }
  
  public final FieldActivityType getWAMFieldActivityTypeName()
  {
    String idValue = getSoftParameter(1);
    if (idValue == null) {
      reportRequiredParameter("WAMFieldActivityTypeName", 1);
    }
    FieldActivityType_Id id = new FieldActivityType_Id(idValue);
    FieldActivityType WAMFieldActivityTypeName = (FieldActivityType)id.getEntity();
    validateSoftEntityExists("WAMFieldActivityTypeName", 1, (EntityId) id, WAMFieldActivityTypeName);
    
    return WAMFieldActivityTypeName;
  }
  
  protected final void validateParameterTypes()
  {
    // Calling both getters makes missing or unknown parameter values surface when the parameters
    // are validated.
    getPaymentReceivedStatusInfo();
    getWAMFieldActivityTypeName();
  }
}
