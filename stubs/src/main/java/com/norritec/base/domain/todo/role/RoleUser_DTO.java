/*
 * Stand-in for the host framework: the values of a role user, kept by property name.
 */
package com.norritec.base.domain.todo.role;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class RoleUser_DTO extends AbstractDataTransferObject<RoleUser> {

	public RoleUser_Id getId() {
		return (RoleUser_Id) getAbstractId();
	}
}
