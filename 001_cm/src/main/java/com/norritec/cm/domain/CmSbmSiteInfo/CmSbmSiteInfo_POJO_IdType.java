/*
 * Hibernate type that maps a string column to CmSbmSiteInfo_POJO_Id: returnedClass names that
 * class, and getId wraps each raw value in a new instance.
 */
package com.norritec.cm.domain.CmSbmSiteInfo;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmSbmSiteInfo_POJO_IdType extends HibernatePOJOStringIdType {

    @Override
    public Class returnedClass() {
        return CmSbmSiteInfo_POJO_Id.class;
    }

    @Override
    protected HibernatePOJOStringId getId(String value){
        return new CmSbmSiteInfo_POJO_Id(value);
    }
}
