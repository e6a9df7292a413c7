/*
 * Declares the contract for an algorithm run at field activity completion, which receives the
 * completed activity through setFieldActivity before invoke.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface CmCACChangeServicePointStatusAfterFAComp extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot{

	public void setFieldActivity(FieldActivity newFieldActivity);
    public void invoke();
	
}
