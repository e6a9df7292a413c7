/*
 * Stand-in for the host framework: the data access user of a data access role (rows of CI_DAR_USR
 * with its key).
 */
package com.norritec.base.domain.security.dataAccessRole;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.security.user.User_Id;

public interface DataAccessUsers extends SimpleEntityList<DataAccessUser> {

	public DataAccessRole getOwner();

	public DataAccessUser_DTO newChildDTO();

	/** Inserts the child of this data access role and user from the DTO values. */
	public default DataAccessUser add(DataAccessUser_DTO child, User_Id userId) {
		child.setId(new DataAccessUser_Id(userId, getOwner().getId()));
		DataAccessUser added = child.newEntity();
		add(added);
		return added;
	}
}
