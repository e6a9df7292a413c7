/*
 * Stand-in for the host framework: the values of a field activity remark (CI_FA_FA_REM), kept by
 * property name.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class FieldActivityRemark_DTO extends AbstractDataTransferObject<FieldActivityRemark> {

	public FieldActivityRemark_Id getId() {
		return (FieldActivityRemark_Id) getAbstractId();
	}
}
