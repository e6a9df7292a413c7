/*
 * Wraps a string key for the cmchkpradt entity and gives the framework base class its field name
 * PRE_CHK_ID, a schema width of 12, the entity name and the simple id class name Cmchkpradt_Id.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class Cmchkpradt_POJO_Id extends HibernatePOJOStringId {
    /**
    * The actual size of the field from the schema.
    */
    public static final int FIELD_SIZE = 12;
    public Cmchkpradt_POJO_Id(java.lang.String preChkID) {
        super(preChkID);
    }
    public String getFieldName() {
        return "PRE_CHK_ID";
    }
    public int fieldSize() {
        return Cmchkpradt_POJO_Id.FIELD_SIZE;
    }
    public String getEntityName() {
        return "cmchkpradt";
    }
    public String getSimpleIdClassName() {
        return "Cmchkpradt_Id";
    }
}
