/*
 * Mapping type that turns stored string values into CmPayUpload_POJO_Id objects through getId and
 * reports that class as its returned type.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmPayUpload_POJO_IdType extends HibernatePOJOStringIdType {

	public Class returnedClass() {
		return CmPayUpload_POJO_Id.class;
	}

	protected HibernatePOJOStringId getId(String value) {
	  return new CmPayUpload_POJO_Id(value);
	}

}
