/*
 * Stand-in for the host framework: the values of a severance response, kept by property name.
 */
package com.norritec.ccb.domain.admin.severanceProcessTemplate.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class SeveranceResponse_DTO extends AbstractDataTransferObject<SeveranceResponse> {

	public SeveranceResponse_Id getId() {
		return (SeveranceResponse_Id) getAbstractId();
	}
}
