/*
 * Stand-in for the host framework: the values of a field activity remark code, kept by property name.
 */
package com.norritec.ccb.domain.admin.fieldActivityRemarkCode.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class FieldActivityRemarkCode_DTO extends AbstractDataTransferObject<FieldActivityRemarkCode> {

	public FieldActivityRemarkCode_Id getId() {
		return (FieldActivityRemarkCode_Id) getAbstractId();
	}
}
