/*
 * Stand-in for the host framework: the values of a read out type, kept by property name.
 */
package com.norritec.ccb.domain.admin.readOutType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ReadOutType_DTO extends AbstractDataTransferObject<ReadOutType> {

	public ReadOutType_Id getId() {
		return (ReadOutType_Id) getAbstractId();
	}
}
