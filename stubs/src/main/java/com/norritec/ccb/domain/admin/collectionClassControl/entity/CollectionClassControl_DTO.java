/*
 * Stand-in for the host framework: the values of a collection class control, kept by property name.
 */
package com.norritec.ccb.domain.admin.collectionClassControl.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CollectionClassControl_DTO extends AbstractDataTransferObject<CollectionClassControl> {

	public CollectionClassControl_Id getId() {
		return (CollectionClassControl_Id) getAbstractId();
	}
}
