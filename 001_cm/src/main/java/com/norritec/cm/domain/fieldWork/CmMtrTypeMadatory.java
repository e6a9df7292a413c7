/*
 * Declares a field activity completion algorithm that receives its activity through
 * setFieldActivity, which must come before invoke runs the check.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface CmMtrTypeMadatory extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot {
	
	public void setFieldActivity(FieldActivity fieldActivity);
	
	public void invoke();
	

}
