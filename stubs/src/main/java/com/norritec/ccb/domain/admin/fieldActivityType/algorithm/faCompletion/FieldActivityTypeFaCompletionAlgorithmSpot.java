/*
 * Stand-in for the host framework: the algorithm spot FieldActivityTypeFaCompletionAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion;

import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface FieldActivityTypeFaCompletionAlgorithmSpot extends AlgorithmSpot {

	void setFieldActivity(FieldActivity fieldActivity);
}
