package com.norritec.cm.domain.billing.trustRead;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Identifier for CmTrustRead. Its field name, entity name and field size are repeated in
 * CmTrustRead_POJO_Id and must change together with it.
 */
public class CmTrustRead_Id extends StringId<CmTrustRead> {
    
    /**
     * Auto generated constructor
     * @param trustReadId
     */
    public CmTrustRead_Id(String trustReadId) {
        super(trustReadId);
    }
    /**
     * Auto generated constructor
     * @param valuePairs
     */
    public CmTrustRead_Id(Map valuePairs) {
        super(valuePairs);
    }

    /**
     * Auto generated field name method
     * @return String
     */
    public String getFieldName() {
        return "TRUST_READ_ID";
    }

    /**
     * Auto generated entity name method
     * @return String
     */
    public String getEntityName() {
        return "cmTrustRead";
    }

    /**
     * Auto generated field size method
     * @return int
     */
    public int fieldSize() {
        return FIELD_SIZE;
    }

    /**
     * Auto generated class
     * @return Class
     */
    @Override
    @SuppressWarnings("rawtypes")
	protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    /**
     * Auto generated entity interface mapping
     * @return Class<CmTrustRead>
     */
    @Override
    public Class<CmTrustRead> getEntityInterface() {
        // Must match the type parameter given to StringId in the class declaration.
        return CmTrustRead.class;
    }

    /**
     * Field size of 12 reported by fieldSize(). CmTrustRead_POJO_Id.FIELD_SIZE holds the same
     * value for the same TRUST_READ_ID field.
     */
    public static final int FIELD_SIZE= 12;
    /** Null instance member field. */
    public static final CmTrustRead_Id NULL = new CmTrustRead_Id("");
}
