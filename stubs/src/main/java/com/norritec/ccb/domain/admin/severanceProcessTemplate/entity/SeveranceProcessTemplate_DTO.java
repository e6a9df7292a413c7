/*
 * Stand-in for the host framework: the values of a severance process template, kept by property name.
 */
package com.norritec.ccb.domain.admin.severanceProcessTemplate.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class SeveranceProcessTemplate_DTO extends AbstractDataTransferObject<SeveranceProcessTemplate> {

	public SeveranceProcessTemplate_Id getId() {
		return (SeveranceProcessTemplate_Id) getAbstractId();
	}

	public Bool getIsAutoCancel() {
		return (Bool) get("isAutoCancel");
	}

	public void setIsAutoCancel(Bool value) {
		set("isAutoCancel", value);
	}
}
