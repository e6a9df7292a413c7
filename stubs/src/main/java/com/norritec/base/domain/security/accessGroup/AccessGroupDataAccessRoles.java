/*
 * Stand-in for the host framework: the data access roles of an access group (rows of
 * CI_ACC_GRP_DAR with its key).
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole_Id;

public interface AccessGroupDataAccessRoles extends SimpleEntityList<AccessGroupDataAccessRole> {

	public AccessGroup getOwner();

	public AccessGroupDataAccessRole_DTO newChildDTO();

	/** Inserts the child of this access group and data access role from the DTO values. */
	public default AccessGroupDataAccessRole add(AccessGroupDataAccessRole_DTO child, DataAccessRole_Id dataAccessRoleId) {
		child.setId(new AccessGroupDataAccessRole_Id(dataAccessRoleId, getOwner().getId()));
		AccessGroupDataAccessRole added = child.newEntity();
		add(added);
		return added;
	}
}
