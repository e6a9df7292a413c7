package com.norritec.cm.domain.collection.maintenanceObj;

/**
 * String id for cmPayStagHdr, stored in the BATCH_NO column as a varchar of at most 30 characters.
 */
public class CmPayStagHdr_Id extends com.norritec.base.api.datatypes.StringId<CmPayStagHdr> {
  
  public final static int FIELD_SIZE = 30;
      
  /**
   * Holds the empty string. CmPayStagHdr_Per treats an id whose isNull() is true the same as a
   * missing id, and passes this value to validateIdOnAdd when the DTO carries no id.
   */
  public static final CmPayStagHdr_Id NULL = new CmPayStagHdr_Id("");

  /**
   * Constructs a CmPayStagHdr_Id from a string.
   * 
   */
  public CmPayStagHdr_Id(String batchNumber) {
    super(batchNumber);
  }

  /**
   * Constructs a CmPayStagHdr_Id from column values.
   * 
   */
  public CmPayStagHdr_Id(java.util.Map valuePairs) {
    super(valuePairs);
  }

  /**
   * The name of the entity BatchNumber field.
   * @return the name of the entity BatchNumber field
   */
  public String getFieldName() {
    return "BATCH_NO";
  }

  /**
   * The name of the entity for BatchNumber.
   * @return the name of the entity for BatchNumber.
   */
  public String getEntityName() {
    return "cmPayStagHdr";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  protected Class getUserTypeClass() {
    return com.norritec.base.support.hibernatetypes.StringIdType.class;
  }

  /**
   * {@inheritDoc}
   */
  protected boolean isVarChar() {
    return true;
  }

  public Class<CmPayStagHdr> getEntityInterface() {
    return CmPayStagHdr.class;
  }

  
}
