/*
 * Declares a field activity completion algorithm contract: setFieldActivity supplies the activity
 * and invoke then processes it.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface Cm_PostDeviceTestID extends BusinessComponent,
		FieldActivityTypeFaCompletionAlgorithmSpot {
	
	
	/**
	 * 
	 * @param fieldActivity
	 */
	public void setFieldActivity(FieldActivity fieldActivity);

	/**
	 * Main Method ...
	 * 
	 */
	public void invoke();
	

}
