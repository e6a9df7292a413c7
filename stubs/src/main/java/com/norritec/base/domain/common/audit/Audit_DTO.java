/*
 * Stand-in for the host framework: the values of an audit, kept by property name.
 */
package com.norritec.base.domain.common.audit;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Audit_DTO extends AbstractDataTransferObject<Audit> {

	public Audit_Id getId() {
		return (Audit_Id) getAbstractId();
	}
}
