/*
 * Declares a field activity completion algorithm component that takes the completed field activity
 * and runs on invoke.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public abstract interface CmCreateAdjForFieldServiceCharge
  extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot
{
  void setFieldActivity(FieldActivity fieldActivity);

  void invoke();
}
