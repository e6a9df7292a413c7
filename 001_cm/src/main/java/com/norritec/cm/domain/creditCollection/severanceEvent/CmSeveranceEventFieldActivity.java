/*
 * Declares a severance event algorithm tied to field activities: two setters supply the service
 * agreement and the severance event, invoke runs the algorithm, and two further methods are part
 * of the contract every implementer must provide.
 */
package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.severanceEventType.algorithm.event.SeveranceEventTypeEventAlgorithmSpot;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceEvent;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

/**
 *
 * 
 * This algorithm creates a field activity for the Severance event fired.
 * 
 */
public interface CmSeveranceEventFieldActivity extends BusinessComponent,
    SeveranceEventTypeEventAlgorithmSpot {

  /**
   * @param serviceAgreement ServiceAgreement
   */
  public void setServiceAgreement(ServiceAgreement serviceAgreement);

  /**
   * @param severanceEvent SeveranceEvent
   */
  public void setSeveranceEvent(SeveranceEvent severanceEvent);

  public void invoke();

  /**
   * Maps a field service class id to an operational area id; implementers define how the mapping
   * is made.
   */
  OperationalArea_Id createOperationalArea_Id(FieldServiceClass_Id fieldServiceClassId);

  /**
   * Takes a field activity and a field activity type id and returns nothing.
   */
  void createFieldActivityStep(FieldActivity fieldActivity,
      FieldActivityType_Id fieldActivityTypeId);

}
