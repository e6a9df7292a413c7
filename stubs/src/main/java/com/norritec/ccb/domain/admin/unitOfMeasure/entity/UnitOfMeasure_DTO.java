/*
 * Stand-in for the host framework: the values of an unit of measure, kept by property name.
 */
package com.norritec.ccb.domain.admin.unitOfMeasure.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class UnitOfMeasure_DTO extends AbstractDataTransferObject<UnitOfMeasure> {

	public UnitOfMeasure_Id getId() {
		return (UnitOfMeasure_Id) getAbstractId();
	}
}
