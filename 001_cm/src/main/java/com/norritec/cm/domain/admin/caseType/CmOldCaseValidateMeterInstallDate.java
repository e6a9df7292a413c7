package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

/**
 * Field-activity completion spot. The activity is passed in through setFieldActivity before invoke
 * runs.
 */
public interface CmOldCaseValidateMeterInstallDate extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot {

	//This method sets the field Activity
	public void setFieldActivity(FieldActivity fieldActivity);

	//This method will implement the logic for the algorithm spot
	public void invoke();
}
