/*
 * Stand-in for the host framework: the values of a data access user, kept by property name.
 */
package com.norritec.base.domain.security.dataAccessRole;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class DataAccessUser_DTO extends AbstractDataTransferObject<DataAccessUser> {

	public DataAccessUser_Id getId() {
		return (DataAccessUser_Id) getAbstractId();
	}

	public Date getExpireDate() {
		return (Date) get("expireDate");
	}

	public void setExpireDate(Date value) {
		set("expireDate", value);
	}
}
