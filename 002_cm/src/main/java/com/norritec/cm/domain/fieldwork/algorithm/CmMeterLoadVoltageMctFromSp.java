/*
 * Business-component contract for this field activity completion algorithm: the framework supplies
 * the activity through setFieldActivity and then calls invoke.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface CmMeterLoadVoltageMctFromSp
  extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot
{
  public abstract void setFieldActivity(FieldActivity paramFieldActivity);
  
  public abstract void invoke();
}
