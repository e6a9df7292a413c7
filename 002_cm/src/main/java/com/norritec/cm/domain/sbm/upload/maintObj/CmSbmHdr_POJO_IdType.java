/*
 * Tells Hibernate's string id type to map database strings to CmSbmHdr_POJO_Id: returnedClass
 * names the class, and getId wraps each raw string.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmSbmHdr_POJO_IdType extends HibernatePOJOStringIdType {
	public Class returnedClass() {
		return CmSbmHdr_POJO_Id.class;
	}
	protected HibernatePOJOStringId getId(String id) {
    	return new CmSbmHdr_POJO_Id(id);
	}

}
