package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

/**
 * Contract for the FA completion check that rejects an exchange reinstalling the removed meter or
 * configuration.
 */
public interface CmValidateMtrDuplicate extends BusinessComponent,FieldActivityTypeFaCompletionAlgorithmSpot {

	/**
	 * This method is used to set FieldActivity.
	 * @param fieldActivity to set 
	 */
	public void setFieldActivity(FieldActivity fieldActivity);

	/**
	 * This method is used for FA Completion Algorithm Spot.
	 * 
	 * 
	 */
	public void invoke();
}
