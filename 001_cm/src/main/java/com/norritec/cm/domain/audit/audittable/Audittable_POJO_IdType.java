package com.norritec.cm.domain.audit.audittable;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * This POJO(Plain Old Java Object) class is to hold id to access data
 */
public class Audittable_POJO_IdType extends HibernatePOJOStringIdType
{
    @Override
    public Class returnedClass()
    {
        return Audittable_POJO_Id.class;
    }

    @Override
    protected HibernatePOJOStringId getId(String jAudittable_POJO_Id)
    {
        // Wraps the raw key string in the class that returnedClass declares, so both must name the
        // same class.
        return new Audittable_POJO_Id(jAudittable_POJO_Id);
    }

}
