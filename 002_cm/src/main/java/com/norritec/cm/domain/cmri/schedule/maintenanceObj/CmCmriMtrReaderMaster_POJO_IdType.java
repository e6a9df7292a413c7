/*
 * Hibernate user type that turns string column values into CmCmriMtrReaderMaster_POJO_Id keys.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmCmriMtrReaderMaster_POJO_IdType extends HibernatePOJOStringIdType {
	/**
	 * Needs to return the identifier Class.
	 */
	public Class returnedClass() {
		return CmCmriMtrReaderMaster_POJO_Id.class;
	}

	@Override
	protected HibernatePOJOStringId getId(String value) {
		// Wraps the raw string unchanged in a new key object on every call.
		return new CmCmriMtrReaderMaster_POJO_Id(value);
	}
}
