/*
 * Maps a string column to CmAmrMeterInfo_POJO_Id for Hibernate: returnedClass reports that class,
 * and getId wraps a raw string value in a new instance of it.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmAmrMeterInfo_POJO_IdType extends HibernatePOJOStringIdType {

	public CmAmrMeterInfo_POJO_IdType() {
		super();
	}

	@Override
	public Class returnedClass() {
		return CmAmrMeterInfo_POJO_Id.class;
	}

	protected HibernatePOJOStringId getId(String value) {
		return new CmAmrMeterInfo_POJO_Id(value);
	}
}
