package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String key of the upload header, stored in a VARCHAR column.
 */
public class CmMrUpHdr_Id extends StringId<CmMrUpHdr> {
    /** field size for id */
    public static final int FIELD_SIZE = 12;

    /** Constant for null values. */
    public static final CmMrUpHdr_Id NULL = new CmMrUpHdr_Id("");//$NON-NLS-1$

    /**
     * Meter Reads Upload Header
     * This constructor assigns values based on primary key columns(Upload Id).
     */
    public CmMrUpHdr_Id(String uploadId) {
        super(uploadId);
    }

    /**
     * Initializes an instance from a map of values representing the primary key.
     */
    public CmMrUpHdr_Id(Map valuePairs) {
        super(valuePairs);
    }

    /**
     * Returns the database name of the "upload id" field.
     */
    public String getFieldName() {
        // Column name of the key, which matches the Upload Id primary key named in the
        // constructor.
        return "UPLOAD_ID";
    }

    /**
     * Returns the name of the business component this id is part of.
     */
    public String getEntityName() {
        return "cmMrUpHdr";
    }

    /**
     * Returns the size of this field.
     */
    public int fieldSize() {
        // Must equal FIELD_SIZE. Both are 12, so change them together.
        return 12;
    }

    /** Returns the Hibernate type used for this id. */
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    /**
     * The id column is a VARCHAR.
     */
    protected boolean isVarChar() {
        return true;
    }

    /**
     * Returns the interface of the business entity referenced by this identifier.
     */
    public Class<CmMrUpHdr> getEntityInterface() {
        return CmMrUpHdr.class;
    }
}
