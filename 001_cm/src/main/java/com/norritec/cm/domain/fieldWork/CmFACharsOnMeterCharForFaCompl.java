/*
 * Declares the contract for a field activity completion algorithm that is given a field activity
 * and then run, so setFieldActivity must come before invoke.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface CmFACharsOnMeterCharForFaCompl extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot {
  public void setFieldActivity(FieldActivity paramFieldActivity);

  public void invoke();
}
