/*
 * Hibernate type that turns a stored string key into a CmDfrAmtHdr_POJO_Id and reports that class
 * as the type it returns.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * Hibernate type for the Defer Amount POJO id
 */
public class CmDfrAmtHdr_POJO_IdType extends HibernatePOJOStringIdType {

    public Class returnedClass(){
        return CmDfrAmtHdr_POJO_Id.class;
    }

	protected HibernatePOJOStringId getId(String valueOfObject) {
		return new CmDfrAmtHdr_POJO_Id(valueOfObject);
	}
}
