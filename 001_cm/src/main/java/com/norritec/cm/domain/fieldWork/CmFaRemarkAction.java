/*
 * Declares the field activity remark activation algorithm contract. Callers pass in the field
 * activity data and the triggering remark, then call invoke, which does the work using them.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.fieldActivityRemark.algorithm.activation.FieldActivityRemarkActivationAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.data.FieldActivityData;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityRemark;

public interface CmFaRemarkAction extends BusinessComponent, FieldActivityRemarkActivationAlgorithmSpot  {
	/**
	 * Completion flag accessors for the algorithm spot.
	 */
	public abstract com.norritec.base.api.datatypes.Bool getIsComplete();
	public abstract void setFieldActivityData(FieldActivityData fieldActivityData);
	public abstract void setFieldActivityRemark(FieldActivityRemark fieldActivityRemark);
	public abstract void setIsComplete(Bool isComplete);
	/**
	 * Runs the algorithm on the values stored through the setters, so call it only after they are
	 * set.
	 */
	public abstract void invoke();
}
