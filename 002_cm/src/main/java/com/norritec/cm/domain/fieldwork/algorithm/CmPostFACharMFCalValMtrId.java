/*
 * Contract for a field activity completion algorithm that, besides setFieldActivity and invoke,
 * exposes calculateAndPostMF, which takes six decimal values and a service point meter history id;
 * the interface itself does not say what is computed or posted.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;

public interface CmPostFACharMFCalValMtrId
  extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot
{
  public abstract void setFieldActivity(FieldActivity paramFieldActivity);
  
  public abstract void invoke();
  
  public abstract void calculateAndPostMF(BigDecimal paramBigDecimal1, BigDecimal paramBigDecimal2, BigDecimal paramBigDecimal3, BigDecimal paramBigDecimal4,  BigDecimal paramBigDecimal5, BigDecimal paramBigDecimal6,
	      ServicePointMeterHistory_Id paramServicePointMeterHistory_Id);
}
