/*
 * Hibernate type that maps the application-number string column to CmNewConWss_POJO_Id, the id
 * class held by CmNewConWss_POJO.
 */
package com.norritec.cm.domain.newConnection.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * Hibernate type for the POJO ID of this table.
 */

public class CmNewConWss_POJO_IdType extends HibernatePOJOStringIdType {

    public java.lang.Class returnedClass() {
        return CmNewConWss_POJO_Id.class;
    }

    /**
     * Builds a new ID object for each raw string it is given.
     */
    protected HibernatePOJOStringId getId(String newId) {
        return new CmNewConWss_POJO_Id(newId);
    }
}
