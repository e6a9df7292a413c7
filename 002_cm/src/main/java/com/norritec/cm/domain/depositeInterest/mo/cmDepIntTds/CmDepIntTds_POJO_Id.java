/*
 * String key for the POJO side of cmDepIntTds. It reports the DWNLD_ID field name, the cmDepIntTds
 * entity name and FIELD_SIZE, and getSimpleIdClassName links it to CmDepIntTds_Id by that class's
 * simple name.
 */
package com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmDepIntTds_POJO_Id extends HibernatePOJOStringId{

    public static final int FIELD_SIZE = 12;

 public CmDepIntTds_POJO_Id(String dwnldId)
    {
        super(dwnldId);
    }

    public String getFieldName()
    {
        return "DWNLD_ID";
    }

    public int fieldSize()
    {
        // This must stay equal to FIELD_SIZE in CmDepIntTds_Id.
        return FIELD_SIZE;
    }

    public String getEntityName()
    {
        return "cmDepIntTds";
    }

    public String getSimpleIdClassName()
    {
        return CmDepIntTds_Id.class.getSimpleName();
    }
}
