/*
 * Hibernate user type for GisPreKno_POJO_Id: returnedClass names that class, and getId wraps a raw
 * string value in a new instance.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class GisPreKno_POJO_IdType extends HibernatePOJOStringIdType {

	@SuppressWarnings("rawtypes")
	public Class returnedClass() {
		return GisPreKno_POJO_Id.class;
	}

	protected HibernatePOJOStringId getId(String value) {
		return new GisPreKno_POJO_Id(value);
	}

}
