package com.norritec.cm.domain.spotBillingMachine;

import java.util.Map;

/**
 * The 'id' class: a key which identifies a single occurrence of the Entity.
 * 
 */
public class CmSbmHdr_Id extends com.norritec.base.api.datatypes.StringId<CmSbmHdr> {

    /**
     * The size of this field
     */
    public static final int FIELD_SIZE = 17;

    /**
     * A NULL instance of CmSbmHdr_Id
     */
    public static final CmSbmHdr_Id NULL = new CmSbmHdr_Id("");

    /**
     * The simple constructor which takes an String
     */
    public CmSbmHdr_Id(

        String sbmBillId) {
        // The string is the SBM_BILL_ID value; it is expected to fit FIELD_SIZE, 17 characters.
        super(sbmBillId);
    }

    /**
     * This constructor allows the index columns of an entity to be
     * passed in as a map.
     */
    public CmSbmHdr_Id(Map valuePairs) {
        // The map carries index column values; for this key the single column is SBM_BILL_ID.
        super(valuePairs);
    }

    /**
     * Returns the name of the field holding this identifier.
     */
    public String getFieldName() {
        return "SBM_BILL_ID";
    }

    /**
     * Returns the name of the entity for this Id.
     */
    public String getEntityName() {
        return "cmSbmHdr";
    }

    /**
     * Returns the size of the artefact value.
     */
    public int fieldSize() {
        return CmSbmHdr_Id.FIELD_SIZE;
    }

    /**
     * Returns the User type of this Id.
     */
    protected Class getUserTypeClass() {
        // Hibernate maps this key through StringIdType, as a single string column.
        return com.norritec.base.support.hibernatetypes.StringIdType.class;
    }

    /**
     * Returns the companion interface of the BusinessEntity of whom this
     * Id instance is the identifier.
     */
    public Class<CmSbmHdr> getEntityInterface() {
        return CmSbmHdr.class;
    }

}
