/*
 * Stand-in for the host framework: the values of a data access role, kept by property name.
 */
package com.norritec.base.domain.security.dataAccessRole;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class DataAccessRole_DTO extends AbstractDataTransferObject<DataAccessRole> {

	public DataAccessRole_Id getId() {
		return (DataAccessRole_Id) getAbstractId();
	}
}
