/*
 * Declares the field activity type completion algorithm contract: the field activity is passed in
 * through the setter, then invoke runs on it.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface CmFieldActivityCompletion extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot  {

    public abstract void setFieldActivity(FieldActivity fieldActivity);

	public abstract void invoke();

}
