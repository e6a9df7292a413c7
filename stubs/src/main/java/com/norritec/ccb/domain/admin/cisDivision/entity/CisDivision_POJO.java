/*
 * Stand-in for the host framework: the plain-object (POJO) form of a CIS division (its key).
 */
package com.norritec.ccb.domain.admin.cisDivision.entity;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CisDivision_POJO {

	private HibernatePOJOStringId id;

	public HibernatePOJOStringId getId() {
		return id;
	}

	public void setId(HibernatePOJOStringId id) {
		this.id = id;
	}
}
