/*
 * Stand-in for the host framework: the values of a retire reason, kept by property name.
 */
package com.norritec.ccb.domain.admin.retireReason;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class RetireReason_DTO extends AbstractDataTransferObject<RetireReason> {

	public RetireReason_Id getId() {
		return (RetireReason_Id) getAbstractId();
	}
}
