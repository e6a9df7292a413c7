/*
 * Stand-in for the host framework: the values of a cis division, kept by property name.
 */
package com.norritec.ccb.domain.admin.cisDivision.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CisDivision_DTO extends AbstractDataTransferObject<CisDivision> {

	public CisDivision_Id getId() {
		return (CisDivision_Id) getAbstractId();
	}
}
