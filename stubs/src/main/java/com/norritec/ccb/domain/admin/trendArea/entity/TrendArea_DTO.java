/*
 * Stand-in for the host framework: the values of a trend area, kept by property name.
 */
package com.norritec.ccb.domain.admin.trendArea.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class TrendArea_DTO extends AbstractDataTransferObject<TrendArea> {

	public TrendArea_Id getId() {
		return (TrendArea_Id) getAbstractId();
	}
}
