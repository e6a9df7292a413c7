/*
 * Hibernate type that reads column strings into CmSbmExtr_POJO_Id. returnedClass and getId must
 * name the same class so that loaded values have the declared type.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmSbmExtr_POJO_IdType extends HibernatePOJOStringIdType
{
    @Override
    public Class returnedClass()
    {
        return  CmSbmExtr_POJO_Id.class;
    }

    protected HibernatePOJOStringId getId(String value)
    {
        return new CmSbmExtr_POJO_Id(value);
    }
}
