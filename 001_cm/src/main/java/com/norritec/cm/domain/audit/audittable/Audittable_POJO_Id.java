package com.norritec.cm.domain.audit.audittable;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * This POJO(Plain Old Java Object) class maps with key class to hold the data
 */
public class Audittable_POJO_Id extends HibernatePOJOStringId 
{

    /**
     * The width of the key that fieldSize() returns.
     */
    public static final int FIELD_SIZE = 30;

    /**
     * @param jaudit
     */
    public Audittable_POJO_Id(String jaudit)
    {
        super(jaudit);
    }

    /**
     * @return
     */
    public String getFieldName()
    {
        return "AUDIT_KEY";
    }

    /**
     * @return
     */
    public int fieldSize()
    {
        return FIELD_SIZE;
    }

    /**
     * @return
     */
    public String getEntityName()
    {
        return "audittable";
    }

    /**
     * @return
     */
    public String getSimpleIdClassName()
    {
        // The name returned here differs from this class's own name.
        return "Audittable_Id";
    }
}
