/*
 * Stand-in for the host framework: the values of a case type, kept by property name.
 */
package com.norritec.ccb.domain.admin.caseType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CaseType_DTO extends AbstractDataTransferObject<CaseType> {

	public CaseType_Id getId() {
		return (CaseType_Id) getAbstractId();
	}
}
