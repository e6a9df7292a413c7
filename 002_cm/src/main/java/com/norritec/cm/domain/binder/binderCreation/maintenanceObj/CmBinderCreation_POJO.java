/*
 * Plain mutable holder of binder creation data keyed by a CmBinderCreation_POJO_Id, with no
 * validation or change tracking; each setter stores its value as given.
 */
package com.norritec.cm.domain.binder.binderCreation.maintenanceObj;

import com.norritec.base.api.datatypes.DateTime;

public class CmBinderCreation_POJO {

	private CmBinderCreation_POJO_Id id;

	private String binderType;

	private DateTime creationDateTime;

	private String sdoID;

	private String user;

	public CmBinderCreation_POJO_Id getId() {
		return this.id;
	}

	public void setId(CmBinderCreation_POJO_Id newId) {
		this.id = newId;
	}

	public String getBinderType() {
		return this.binderType;
	}

	public void setBinderType(String value) {
		this.binderType = value;
	}

	public DateTime getCreationDateTime() {
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	public String getSdoID() {
		return this.sdoID;
	}

	public void setSdoID(String value) {
		this.sdoID = value;
	}

	public String getUser() {
		return this.user;
	}

	public void setUser(String value) {
		this.user = value;
	}

	@Override
	public String toString() {
		// Reports only the id, not the attributes, and throws NullPointerException while id is
		// unset, as on a freshly constructed instance.
		return new StringBuilder("Entity: ").append(this.id.toString())
				.toString();
	}
}
