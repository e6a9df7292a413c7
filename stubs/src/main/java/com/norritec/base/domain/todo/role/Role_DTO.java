/*
 * Stand-in for the host framework: the values of a role, kept by property name.
 */
package com.norritec.base.domain.todo.role;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Role_DTO extends AbstractDataTransferObject<Role> {

	public Role_Id getId() {
		return (Role_Id) getAbstractId();
	}
}
