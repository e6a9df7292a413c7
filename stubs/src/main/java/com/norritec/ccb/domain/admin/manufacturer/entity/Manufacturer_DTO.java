/*
 * Stand-in for the host framework: the values of a manufacturer, kept by property name.
 */
package com.norritec.ccb.domain.admin.manufacturer.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Manufacturer_DTO extends AbstractDataTransferObject<Manufacturer> {

	public Manufacturer_Id getId() {
		return (Manufacturer_Id) getAbstractId();
	}
}
