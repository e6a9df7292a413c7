/*
 * Stand-in for the host framework: the values of a trend class, kept by property name.
 */
package com.norritec.ccb.domain.admin.trendClass.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class TrendClass_DTO extends AbstractDataTransferObject<TrendClass> {

	public TrendClass_Id getId() {
		return (TrendClass_Id) getAbstractId();
	}
}
