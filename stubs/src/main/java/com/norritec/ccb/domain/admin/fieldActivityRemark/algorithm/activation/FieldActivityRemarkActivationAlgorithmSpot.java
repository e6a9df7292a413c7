/*
 * Stand-in for the host framework: the algorithm spot FieldActivityRemarkActivationAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.fieldActivityRemark.algorithm.activation;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.data.FieldActivityData;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityRemark;

public interface FieldActivityRemarkActivationAlgorithmSpot extends AlgorithmSpot {

	void setFieldActivityData(FieldActivityData fieldActivityData);

	void setFieldActivityRemark(FieldActivityRemark fieldActivityRemark);

	void setIsComplete(Bool bool);

	Bool getIsComplete();
}
