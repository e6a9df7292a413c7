/*
 * Stand-in for the host framework: the values of a severance event field activity (CI_SEV_EVT_FA),
 * kept by property name.
 */
package com.norritec.ccb.domain.creditcollections.severanceProcess.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class SeveranceEventFieldActivity_DTO extends AbstractDataTransferObject<SeveranceEventFieldActivity> {

	public SeveranceEventFieldActivity_Id getId() {
		return (SeveranceEventFieldActivity_Id) getAbstractId();
	}
}
