/*
 * Stand-in for the host framework: the values of a dispatch group, kept by property name.
 */
package com.norritec.ccb.domain.admin.dispatchGroup.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class DispatchGroup_DTO extends AbstractDataTransferObject<DispatchGroup> {

	public DispatchGroup_Id getId() {
		return (DispatchGroup_Id) getAbstractId();
	}
}
