/*
 * Hibernate type that builds a GisDataUpdError_POJO_Id from a stored string and reports that class
 * as its returned type.
 */
package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class GisDataUpdError_POJO_IdType extends HibernatePOJOStringIdType {
	
	public Class returnedClass() {
	        return GisDataUpdError_POJO_Id.class;
    }
	
	protected HibernatePOJOStringId getId(String value){
        return new GisDataUpdError_POJO_Id(value);
    }

}
