/*
 * Contract for an algorithm in the field activity type completion spot, receiving the field
 * activity through setFieldActivity and running through invoke.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface CmMeterIDValOnFAComp extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot
{

  public void setFieldActivity ( FieldActivity fieldActivity );

  public void invoke ( );
}
