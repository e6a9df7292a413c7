package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

/**
 * 
 * Descr.: Unmetered FA completion code written for MCUTUNM, MMRCNUNM and MMRMDUNM.
 */


public interface CmFACompletionUnMetered extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot {

	/**
	 * Must be called with the activity being completed before invoke runs.
	 */
	void setFieldActivity(FieldActivity fieldActivity);

	public void invoke();
}
