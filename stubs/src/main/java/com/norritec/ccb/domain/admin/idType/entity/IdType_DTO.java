/*
 * Stand-in for the host framework: the values of an id type, kept by property name.
 */
package com.norritec.ccb.domain.admin.idType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class IdType_DTO extends AbstractDataTransferObject<IdType> {

	public IdType_Id getId() {
		return (IdType_Id) getAbstractId();
	}
}
