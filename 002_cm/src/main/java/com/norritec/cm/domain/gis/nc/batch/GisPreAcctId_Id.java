/*
 * A string key for GisPreAcctId, bound to the ACCT_ID column with a field size of 10 and persisted
 * through StringIdType.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class GisPreAcctId_Id extends StringId<GisPreAcctId> {
    public static final int FIELD_SIZE = 10;
    public static final GisPreAcctId_Id NULL = new GisPreAcctId_Id("");

    public GisPreAcctId_Id(String accountId) {
        super(accountId);
    }

    /**
     * Builds the key from a map of values, whose handling is left entirely to StringId.
     */
    public GisPreAcctId_Id(Map valuePairs) {
        super(valuePairs);
    }

    /**
     * The same column name that the id descriptor in EntityProperties uses, where it is
     * space-padded.
     */
    public String getFieldName() {
        return "ACCT_ID";
    }

    public String getEntityName() {
        return "gisPreAcctId";
    }

    public int fieldSize() {
        return FIELD_SIZE;
    }

    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    public Class<GisPreAcctId> getEntityInterface() {
        return GisPreAcctId.class;
    }
}
