package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

/**
 * This algorithm verifies the select field activity step upload data is greater than last meter read date or service agreement start date.
 */
public interface CM_FACOMCHK extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot {

  /**
   * Set the field activity being completed.
   * 
   * @param fieldActivity
   */
  public void setFieldActivity(FieldActivity fieldActivity);

  /**
   * This method retrieves Details from Field activity, service point, account, Bill Segment
   * and calculated read date time with the BSEG END DT/SA START DT.
   */
  public void invoke();

}
