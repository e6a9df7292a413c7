package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * This is generated.  Do not modify this file.
 */
@SuppressWarnings("serial")
public class CmRateRevisionAdjustment_POJO_Id extends HibernatePOJOStringId {
    
    /**
     * Kept equal to CmRateRevisionAdjustment_Id.FIELD_SIZE so both id forms accept the same key
     * width.
     */
    public static final int FIELD_SIZE = 12;
    
    /**
     * Constructor for an Id.  The arguments to this constructor must be in the
     * order of the fields of the natural key.
     * 
     * @param cmRateRevisionAdjustment_Id String The value for the CmRateRevisionAdjustment primary key.
     */
    public CmRateRevisionAdjustment_POJO_Id(String cmRateRevisionAdjustment_Id) {
        super(cmRateRevisionAdjustment_Id);
    }

    /**
     * Returns the explicit field name for the CmRateRevisionAdjustment_Id Id as defined by the data dictionary.
     *
     * @return The field name
     */
    public String getFieldName() {
        // Same column name as CmRateRevisionAdjustment_Id, so both ids address one key.
        return "RATE_REV_ADJ_ID";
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
     *  CmRateRevisionAdjustment
     */
    public String getEntityName() {
        return "cmRateRevisionAdjustment";
    }
    
    /**
     * Returns the nonPojo ID class name
     */
  public String getSimpleIdClassName() {
      // Names the non-POJO id class that corresponds to this id; a rename of that class must be
      // mirrored here.
      return "CmRateRevisionAdjustment_Id";
  }
}
