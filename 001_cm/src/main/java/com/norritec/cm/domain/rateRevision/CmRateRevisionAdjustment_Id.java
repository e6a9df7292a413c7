package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * This is generated.  Do not modify this file.
 */
public class CmRateRevisionAdjustment_Id extends StringId<CmRateRevisionAdjustment> {

    /**
     * Column width of RATE_REV_ADJ_ID. It must match CmRateRevisionAdjustment_POJO_Id.FIELD_SIZE
     * and the database column.
     */
    public static final int FIELD_SIZE = 12;
    /**
     * Shared sentinel id. CmRateRevisionAdjustment_Per passes it as the null id when populating
     * from a DTO.
     */
    public static final CmRateRevisionAdjustment_Id NULL = new CmRateRevisionAdjustment_Id("");


    /**
     * Constructor for an Id.  The arguments to this constructor must be in the
     * order of the fields of the natural key.
     * 
     * @param cmRateRevisionAdjustment_Id String The value for the CmRateRevisionAdjustment primary key.
     */
    public CmRateRevisionAdjustment_Id(String cmRateRevisionAdjustment_Id) {
        super(cmRateRevisionAdjustment_Id);
    }
    
    /**
     * Constructor for an Id.  This version of the constructor can be used when
     * wanting to explicitly specify the field value instead of relying upon the order 
     * within the argument list.
     * 
     * @param valuePairs Map A mapping of field value to field.
     */
    public CmRateRevisionAdjustment_Id(Map valuePairs) {
        super(valuePairs);
    }
    
    /**
     * Returns the explicit field name for the CmRateRevisionAdjustment_Id Id as defined by the data dictionary.
     *
     * @return The field name
     */
    public String getFieldName() {
        // Must match the column name returned by CmRateRevisionAdjustment_POJO_Id.
        return "RATE_REV_ADJ_ID";
    }
    
    /**
     *  CmRateRevisionAdjustment
     */
    public String getEntityName() {
        return "cmRateRevisionAdjustment";
    }

    /**
     * Returns the size of this field in the database.
     *
     * @return The field size
     */
    public int fieldSize() {
        return FIELD_SIZE;
    }
    
    /**
     * Returns the entity interface (business class) that corresponds to this Id.
     * @return The entity interface
     */
    public Class<CmRateRevisionAdjustment> getEntityInterface() {
        return CmRateRevisionAdjustment.class;
    }


    @SuppressWarnings("rawtypes")
    protected Class getUserTypeClass() {
        // Tells the persistence layer to map this id as a string id type.
        return StringIdType.class;
    }
}
