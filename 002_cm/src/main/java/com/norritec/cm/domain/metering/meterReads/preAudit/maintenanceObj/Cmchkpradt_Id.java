/*
 * Typed string key for Cmchkpradt. It ties the key value to the PRE_CHK_ID field, reports a size
 * of 12 and uses StringIdType as its user type.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class Cmchkpradt_Id extends StringId<Cmchkpradt> {
    public static final int FIELD_SIZE = 12;

    public Cmchkpradt_Id(String preChkID) {
        super(preChkID);
    }

    /**
     * Builds the key from a map of field values instead of a single string.
     */
    public Cmchkpradt_Id(Map valuePairs) {
        super(valuePairs);
    }

    public String getFieldName() {
        return "PRE_CHK_ID";
    }

    public String getEntityName() {
        return "cmchkpradt";
    }

    public int fieldSize() {
        return FIELD_SIZE;
    }

    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    public Class<Cmchkpradt> getEntityInterface() {
        return Cmchkpradt.class;
    }

    /**
     * Shared instance wrapping the empty string, built once when the class loads.
     */
    public static final Cmchkpradt_Id NULL = new Cmchkpradt_Id("");
}
