/*
 * Stand-in for the host framework: the values of a model, kept by property name.
 */
package com.norritec.ccb.domain.admin.manufacturer.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Model_DTO extends AbstractDataTransferObject<Model> {

	public Model_Id getId() {
		return (Model_Id) getAbstractId();
	}
}
