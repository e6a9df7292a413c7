/*
 * Carries a binder creation's four attributes between page code and the entity, with the key kept
 * by the base class and read back as a CmBinderCreation_Id; newEntity builds the matching entity
 * through the base class.
 */
package com.norritec.cm.domain.binder.binderCreation.maintenanceObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmBinderCreation_DTO
		extends
			AbstractDataTransferObject<CmBinderCreation> {

	/**
	 * The strings start as empty strings while creationDateTime starts null, so readers must treat
	 * an unset date as null; setters store any value given, null included.
	 */
	private String binderType = "";

	public String getBinderType() {
		return this.binderType;
	}

	public void setBinderType(String value) {
		this.binderType = value;
	}

	private DateTime creationDateTime = null;

	public DateTime getCreationDateTime() {
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	private String sdoID = "";

	public String getSdoID() {
		return this.sdoID;
	}

	public void setSdoID(String value) {
		this.sdoID = value;
	}

	private String user = "";

	public String getUser() {
		return this.user;
	}

	public void setUser(String value) {
		this.user = value;
	}

	@Override
	public String entityName() {
		return "cmBinderCreation";
	}

	@Override
	public CmBinderCreation_Id getId() {
		// The cast assumes the base class holds a CmBinderCreation_Id; any other id type fails
		// here with ClassCastException.
		return (CmBinderCreation_Id) getAbstractId();
	}

	@Override
	public CmBinderCreation newEntity() {
		return (CmBinderCreation) abstractNewEntity();
	}
}
