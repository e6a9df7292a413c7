/*
 * Stand-in for the host framework: the values of an access group data access role, kept by property name.
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class AccessGroupDataAccessRole_DTO extends AbstractDataTransferObject<AccessGroupDataAccessRole> {

	public AccessGroupDataAccessRole_Id getId() {
		return (AccessGroupDataAccessRole_Id) getAbstractId();
	}
}
