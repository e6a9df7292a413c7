/*
 * Contract for a field activity completion algorithm: setFieldActivity supplies the completed
 * activity that invoke then works on.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface CmMeterCostAdjustmentOnFaCompletion extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot {

	//Set the completed field activity
	 public void setFieldActivity(FieldActivity paramFieldActivity);

	 public void invoke();
}
