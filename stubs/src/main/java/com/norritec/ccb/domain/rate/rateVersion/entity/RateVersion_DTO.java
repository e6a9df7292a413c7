/*
 * Stand-in for the host framework: the values of a rate version (CI_RV), kept by property name.
 */
package com.norritec.ccb.domain.rate.rateVersion.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class RateVersion_DTO extends AbstractDataTransferObject<RateVersion> {

	public RateVersion_Id getId() {
		return (RateVersion_Id) getAbstractId();
	}
}
