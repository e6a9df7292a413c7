/*
 * Contract for a field activity completion component that receives its field activity through
 * setFieldActivity and does its work in invoke.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface CM_ActivateUtilityServiceAgreement
  extends
    BusinessComponent,
    FieldActivityTypeFaCompletionAlgorithmSpot {
  void setFieldActivity(FieldActivity fieldActivity);

  void invoke();
}
