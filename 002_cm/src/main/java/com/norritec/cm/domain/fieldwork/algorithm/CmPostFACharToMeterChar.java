package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

/**
 * Contract for a field-activity completion algorithm. The field activity is passed in before
 * invoke runs.
 */
public interface CmPostFACharToMeterChar extends BusinessComponent,FieldActivityTypeFaCompletionAlgorithmSpot {
	
/**
 * This method is used for enabling front end to send field activity info to algorithm 
 * @param fieldActivity
 */
	public void setFieldActivity(FieldActivity fieldActivity);

	/**
	 * Runs the completion logic on the field activity set beforehand.
	 */
	public void invoke();

}
