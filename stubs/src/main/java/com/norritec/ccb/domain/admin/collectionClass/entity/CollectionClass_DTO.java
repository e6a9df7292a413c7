/*
 * Stand-in for the host framework: the values of a collection class, kept by property name.
 */
package com.norritec.ccb.domain.admin.collectionClass.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CollectionClass_DTO extends AbstractDataTransferObject<CollectionClass> {

	public CollectionClass_Id getId() {
		return (CollectionClass_Id) getAbstractId();
	}
}
